package hu.brarodor.android.loginetwebshop.util.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Category grid: the cells are space apart from each other and from the sides, with space above
 * each row. The last row gets bottomSpace below it.
 */
class GridCategoriesItemDecoration(private val space: Int, private val bottomSpace: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val column = position % spanCount
        outRect.left = space - column * space / spanCount
        outRect.right = (column + 1) * space / spanCount
        outRect.top = space

        if (position / spanCount == (state.itemCount - 1) / spanCount) {
            outRect.bottom = bottomSpace
        }
    }
}
