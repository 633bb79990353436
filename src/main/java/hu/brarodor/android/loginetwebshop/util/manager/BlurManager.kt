/*
 * Captures a view's drawing cache as a bitmap and blurs it with a RenderScript-based
 * RSBlurProcessor. init must run before any blur call, because blurProcessor is lateinit and
 * reading it earlier throws.
 */
package hu.brarodor.android.loginetwebshop.util.manager

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.renderscript.RenderScript
import android.view.View
import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.util.RSBlurProcessor

object BlurManager {
    private lateinit var blurProcessor: RSBlurProcessor

    fun init(context: Context) {
        blurProcessor = RSBlurProcessor(RenderScript.create(context))
    }

    private fun getBitmapFromView(view: View): Bitmap? {
        // get screenshot of the current view
        view.isDrawingCacheEnabled = true
        // Dropping the old cache makes the following drawingCache read build a fresh capture of
        // the current content.
        view.destroyDrawingCache()
        view.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_LOW
        return view.drawingCache
    }

    fun createBlurredBitmapFromView(backgroundViewGroup: ViewGroup?, radius: Float, repeat: Int): Bitmap? {
        backgroundViewGroup?.let { viewGroup ->
            getBitmapFromView(viewGroup)?.let { bitmap ->
              return blurProcessor.blur(bitmap, radius, repeat)
            }
        }
        return null
    }

    /**
     * Non-Activity contexts and a missing content view yield null; an Activity's content root is
     * blurred with radius 25 in one pass.
     */
    fun createFullScreenBlurredBitmap(context: Context?): Bitmap? {
        if(context is Activity) {
            context.window.decorView.findViewById<ViewGroup>(android.R.id.content)?.apply {
                return createBlurredBitmapFromView(this, 25f, 1)
            }
        }
        return null
    }
}
