/*
 * Outlines each visible child of the row header list with a tinted divider on its right, left and
 * bottom edges; the top edge stays undrawn. Each line lies inside the child's bounds and is as
 * thick as the drawable's intrinsic height. One shared drawable is tinted at construction, then
 * re-bounded and drawn three times per child, so the order of setBounds and draw must be kept. The
 * lines are drawn in onDrawOver, which paints over the children's content.
 */
package hu.brarodor.android.loginetwebshop.util.itemDecoration.compare

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

class CompareTableRowHeaderItemDecoration(
        context: Context
) : RecyclerView.ItemDecoration() {

    private var dividerLine: Drawable? = null

    init {
        dividerLine = ContextCompat.getDrawable(context, R.drawable.divider)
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

            // set divider line left vertical part
            val leftLeft = childView.left
            val topLeft = childView.top
            val bottomLeft = childView.bottom
            // The left line mirrors the right one: a left edge of 0 with a height of 2 covers x 0
            // to 2.
            dividerLine?.setBounds(leftLeft, topLeft, leftLeft + (dividerLine?.intrinsicHeight
                    ?: 0), bottomLeft)
            dividerLine?.draw(canvas)


            // set divider line bottom part
            val leftBottom = childView.left
            // The bottom line runs the full child width and overlaps both vertical lines at the
            // lower corners.
            val topBottom = childView.bottom - (dividerLine?.intrinsicHeight ?: 0)
            val bottomBottom = childView.bottom
            dividerLine?.setBounds(leftBottom, topBottom, childView.right, bottomBottom)
            dividerLine?.draw(canvas)
        }
    }
}
