package hu.brarodor.android.loginetwebshop.util.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Linear product list: once every product is downloaded, the last item gets bottomSpace below
 * it. While more pages may come, the last item is followed by the next page instead.
 */
class LinearProductListItemDecoration(private val bottomSpace: Int) : RecyclerView.ItemDecoration() {

    private var isAllProductDownloaded = false

    fun setAllProductDownloaded(isAllProductDownloaded: Boolean) {
        this.isAllProductDownloaded = isAllProductDownloaded
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isAllProductDownloaded && parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.bottom = bottomSpace
        }
    }
}
