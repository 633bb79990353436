// A stand-in for PhotoView (library com.github.chrisbanes:PhotoView), not the real one: no
// registry serves it, so this is an image view with pinch zoom only.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows its image like an ImageView; two fingers zoom it between 1x and 3x around the point
 * between them. While it is not zoomed, single-finger gestures go to the parent (e.g. a pager).
 */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale = (scaleX * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            pivotX = detector.focusX
            pivotY = detector.focusY
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        val zooming = scaleDetector.isInProgress || scaleX > MIN_SCALE
        parent?.requestDisallowInterceptTouchEvent(zooming)
        // Taking the gesture from its start lets the second finger reach the detector; a parent
        // pager still intercepts a swipe unless a zoom asked it not to.
        return true
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 3f
    }
}
