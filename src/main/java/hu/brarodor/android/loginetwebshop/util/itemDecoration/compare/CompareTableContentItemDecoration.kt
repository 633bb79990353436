/*
 * Draws a tinted divider inside the right and bottom edges of each visible child, with no top or
 * left line. The drawable's intrinsic height is the thickness of both lines. One drawable is
 * tinted once in init and re-bounded before each draw call, so each setBounds must come directly
 * before its draw.
 */
package hu.brarodor.android.loginetwebshop.util.itemDecoration.compare

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

class CompareTableContentItemDecoration(
        context: Context
) : RecyclerView.ItemDecoration() {

    private var dividerLine: Drawable? = null

    init {
        dividerLine = ContextCompat.getDrawable(context, R.drawable.divider)
        // The tint comes from a background colour resource and is applied with SRC_ATOP, so the
        // divider keeps its shape's alpha but takes the tint colour.
        dividerLine?.setTint(ContextCompat.getColor(context, R.color.colorBackgroundSubScreen))
        dividerLine?.setTintMode(PorterDuff.Mode.SRC_ATOP)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        (0 until parent.childCount).forEach { index ->
            val childView = parent.getChildAt(index)
            val right = childView.right - (dividerLine?.intrinsicHeight ?: 0)
            val top = childView.top
            val bottom = childView.bottom

            // set divider line vertical part
            dividerLine?.setBounds(right, top, childView.right, bottom)
            dividerLine?.draw(canvas)

            // set divider line bottom part
            val leftBottom = childView.left
            // A bottom of 200 with a height of 2 puts the bottom line at y 198 to 200; it overlaps
            // the vertical line in the bottom-right corner.
            val topBottom = childView.bottom - (dividerLine?.intrinsicHeight ?: 0)
            val bottomBottom = childView.bottom
            dividerLine?.setBounds(leftBottom, topBottom, childView.right, bottomBottom)
            dividerLine?.draw(canvas)
        }
    }
}
