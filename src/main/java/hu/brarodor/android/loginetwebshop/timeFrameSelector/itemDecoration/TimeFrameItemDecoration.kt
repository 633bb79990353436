package hu.brarodor.android.loginetwebshop.timeFrameSelector.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Puts space between the columns of the staggered grid and under every cell. The gap under a
 * cell equals the gap TimeFrameCellItemView counts between the slots a tall cell spans, so tall
 * cells line up with the stacked short ones beside them.
 */
class TimeFrameItemDecoration(private val space: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    /**
     * Splits space so that every column keeps the same width: column i gets i * space / spanCount
     * on the left and space - (i + 1) * space / spanCount on the right. For example, space 12 and
     * three columns give 0/8, 4/4 and 8/0.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanIndex = (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex ?: 0

        outRect.left = spanIndex * space / spanCount
        outRect.right = space - (spanIndex + 1) * space / spanCount
        outRect.top = 0
        outRect.bottom = space
    }
}
