/*
 * Reserves a strip below each item but the last, as tall as the divider drawable's intrinsic
 * height, and onDraw paints the divider into that strip. Both methods use the same position test,
 * so a line is drawn only where a gap was reserved.
 */
package hu.brarodor.android.loginetwebshop.util.itemDecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

/**
 * A divider line below every item but the last, across the parent's padded width.
 */
class ListItemBottomLinesItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val dividerLine = ContextCompat.getDrawable(context, R.drawable.divider)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) {
            // Without a drawable the offset is zero, so no gap opens.
            outRect.bottom = dividerLine?.intrinsicHeight ?: 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (parent.getChildAdapterPosition(child) < state.itemCount - 1) {
                // The line starts at the child's bottom edge, inside the offset reserved below it.
                val top = child.bottom
                val bottom = top + (dividerLine?.intrinsicHeight ?: 0)
                dividerLine?.setBounds(left, top, right, bottom)
                dividerLine?.draw(c)
            }
        }
    }
}
