/*
 * Shows product cards and an optional loading footer for a list that grows while data is fetched.
 * addLoadingFooter sets isLoading and appends a placeholder BaseItemModel. While the flag is set,
 * getItemViewType reports the last position as LOADING, which makes onCreateItemView build a
 * LoadingCardView. removeLoadingFooter clears the flag and drops the last item, so it should
 * follow addLoadingFooter.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProductCardItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.LoadingCardView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductCardItemView

/**
 * Represents customized [RecyclerView] adapter to show [ProductCardItemView]s on the UI.
 *
 * @see [RecyclerView]
 * @see [ProductCardItemView]
 */
class ProductCardsRecyclerViewAdapter : RecyclerViewAdapterBase<BaseItemModel, View>() {
    /**
     * View type codes; models that are not ProductCardItemModel get -1 and end up as an empty
     * View.
     */
    private var LOADING = 0
    private var isLoading = false
    private var PRODUCT_CARD = 1

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        if (viewType == LOADING) {
            val view = LoadingCardView(parent.context, null)
            // The footer fills the parent's height and sizes its width to its content.
            val layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )
            view.layoutParams = layoutParams
            return view
        } else if (viewType == PRODUCT_CARD) {
            return ProductCardItemView(parent.context, null)
        }
        // Fallback for type -1: a blank view with nothing bound to it.
        return View(parent.context)
    }

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        // Only product cards receive data; footer and blank rows are left as created.
        if (getItemViewType(position) == PRODUCT_CARD) {
            val view = holder.view
            if (view is ProductCardItemView) {
                val model = items[position] as ProductCardItemModel
                view.bind(model)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 5 items and isLoading true, position 4 is LOADING whatever model it holds,
        // and positions 0 to 3 are typed by their model.
        return if (position == items.size - 1 && isLoading) {
            LOADING
        } else {
            if (items[position] is ProductCardItemModel) PRODUCT_CARD else -1
        }
    }

    /**
     * Adds a pre-set [BaseItemModel] to the current list to implement a custom 'Loading Footer'.
     */
    fun addLoadingFooter() {
        isLoading = true
        items.add(BaseItemModel())
        notifyItemInserted(items.size - 1)
    }

    /**
     * Removes the last item from the list (if exists)
     */
    fun removeLoadingFooter() {
        isLoading = false
        // On an empty list this is -1, so nothing is removed, but isLoading is still cleared.
        val position: Int = items.size - 1
        if (position >= 0) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Get all items from the [RecyclerViewAdapterBase].
     *
     * @return a list of [BaseItemModel]s
     */
    fun getItemModels(): List<BaseItemModel> = items

}
