package hu.brarodor.android.loginetwebshop.scrollableTable.itemDecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.R

/**
 * Draws the divider over every cell: always a right and a bottom line, a left and a top line when
 * asked for, all inside the cell's own bounds.
 */
abstract class CellLinesItemDecoration(
        context: Context,
        private val leftLine: Boolean,
        private val topLine: Boolean
) : RecyclerView.ItemDecoration() {

    private val dividerLine: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider)

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        (0 until parent.childCount).forEach { index ->
            val childView = parent.getChildAt(index)
            // intrinsicHeight is also used as the vertical line's width. A null drawable draws
            // nothing.
            val thickness = dividerLine?.intrinsicHeight ?: 0

            // right line
            dividerLine?.setBounds(childView.right - thickness, childView.top, childView.right, childView.bottom)
            dividerLine?.draw(canvas)

            // left line
            if (leftLine) {
                dividerLine?.setBounds(childView.left, childView.top, childView.left + thickness, childView.bottom)
                dividerLine?.draw(canvas)
            }

            // bottom line
            dividerLine?.setBounds(childView.left, childView.bottom - thickness, childView.right, childView.bottom)
            dividerLine?.draw(canvas)

            // top line
            if (topLine) {
                dividerLine?.setBounds(childView.left, childView.top, childView.right, childView.top + thickness)
                dividerLine?.draw(canvas)
            }
        }
    }
}
