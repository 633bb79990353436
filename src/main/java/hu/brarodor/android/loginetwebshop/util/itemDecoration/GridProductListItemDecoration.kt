package hu.brarodor.android.loginetwebshop.util.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Product grid: the cells are space apart from each other and from the sides, with space above
 * each row. Full-width rows (header, loading footer) get no side space. Once every product is
 * downloaded, the last row gets bottomSpace below it.
 */
class GridProductListItemDecoration(private val space: Int, private val bottomSpace: Int) :
    RecyclerView.ItemDecoration() {

    private var isAllProductDownloaded = false

    fun setAllProductDownloaded(isAllProductDownloaded: Boolean) {
        this.isAllProductDownloaded = isAllProductDownloaded
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val spanCount = layoutManager.spanCount
        val lookup = layoutManager.spanSizeLookup
        val spanSize = lookup.getSpanSize(position)

        if (spanSize < spanCount) {
            val spanIndex = lookup.getSpanIndex(position, spanCount)
            // Each cell gives up the same width, so all cells stay equally wide
            outRect.left = space - spanIndex * space / spanCount
            outRect.right = (spanIndex + 1) * space / spanCount
            outRect.top = space
        }

        val lastPosition = state.itemCount - 1
        if (isAllProductDownloaded &&
            lookup.getSpanGroupIndex(position, spanCount) == lookup.getSpanGroupIndex(lastPosition, spanCount)
        ) {
            outRect.bottom = bottomSpace
        }
    }
}
