/*
 * Draws a tinted divider over each visible child of the column header list: a vertical line inside
 * the right edge and horizontal lines inside the bottom and top edges. The drawable's intrinsic
 * height is used as the thickness of all three lines. A single drawable is tinted once at
 * construction and re-bounded before each draw. Each draw call must therefore directly follow its
 * own setBounds, or it would paint at the previous line's position.
 */
package hu.brarodor.android.loginetwebshop.util.itemDecoration.compare

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

class CompareTableColumnHeaderItemDecoration(
        context: Context
) : RecyclerView.ItemDecoration() {

    private var dividerLine: Drawable? = null

    init {
        dividerLine = ContextCompat.getDrawable(context, R.drawable.divider)
        // SRC_ATOP keeps the divider's alpha but replaces its colour with the tint.
        dividerLine?.setTint(ContextCompat.getColor(context, R.color.colorBackgroundSubScreen))
        dividerLine?.setTintMode(PorterDuff.Mode.SRC_ATOP)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        (0 until parent.childCount).forEach { index ->
            val childView = parent.getChildAt(index)
            // The intrinsic height also sets the width of the vertical line: a right edge of 400
            // with a height of 2 covers x 398 to 400.
            val right = childView.right - (dividerLine?.intrinsicHeight ?: 0)
            val top = childView.top
            val bottom = childView.bottom

            // set divider line vertical part
            dividerLine?.setBounds(right, top, childView.right, bottom)
            dividerLine?.draw(canvas)

            // set divider line bottom part
            val leftBottom = childView.left
            val topBottom = childView.bottom - (dividerLine?.intrinsicHeight ?: 0)
            val bottomBottom = childView.bottom
            dividerLine?.setBounds(leftBottom, topBottom, childView.right, bottomBottom)
            dividerLine?.draw(canvas)

            // set divider line top part
            val leftTop = childView.left
            val topTop = childView.top
            // The top line lies inside the child, growing downward from its top edge.
            val bottomTop = childView.top + (dividerLine?.intrinsicHeight ?: 0)
            dividerLine?.setBounds(leftTop, topTop, childView.right, bottomTop)
            dividerLine?.draw(canvas)
        }
    }
}
