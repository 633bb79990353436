// A stand-in for Flipboard's BottomSheetLayout (library com.flipboard:bottomsheet-core), not the
// real one: no registry serves it, so this keeps only what the app calls.
package com.flipboard.bottomsheet

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

/**
 * Holds the screen's content; showWithSheetView lays a sheet over it at the bottom, above a dimmed
 * backdrop. A tap on the backdrop or dismissSheet() takes the sheet away again.
 */
class BottomSheetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var sheetView: View? = null

    private val dimView = View(context).apply {
        setBackgroundColor(Color.argb(128, 0, 0, 0))
        setOnClickListener { dismissSheet() }
    }

    val isSheetShowing: Boolean
        get() = sheetView != null

    /**
     * Shows sheetView at the bottom, replacing a sheet already showing.
     */
    fun showWithSheetView(sheetView: View) {
        if (isSheetShowing) removeSheet()

        addView(dimView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(sheetView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        this.sheetView = sheetView

        // Slides up from below the screen once it has been measured.
        sheetView.translationY = height.toFloat()
        sheetView.animate().translationY(0f).setDuration(ANIMATION_DURATION).start()
    }

    fun dismissSheet() {
        val sheet = sheetView ?: return
        sheet.animate().cancel()
        removeSheet()
    }

    private fun removeSheet() {
        removeView(sheetView)
        removeView(dimView)
        sheetView = null
    }

    private companion object {
        const val ANIMATION_DURATION = 250L
    }
}
