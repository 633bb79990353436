/*
 * Shows a paged list of orders that can end in a temporary loading row. The caller appends a
 * LoadingItemModel with addLoadingFooter while more data loads, then removes it with
 * removeLoadingFooter. getItemViewType marks that marker as LOADING and every other item as ITEM.
 * The view factory builds a loading view or an order view to match.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.profile

import android.view.View
import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.OrderItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.LoadingItemView
import hu.brarodor.android.loginetwebshop.ui.view.OrderItemView

class OrdersRecyclerViewAdapter : RecyclerViewAdapterBase<BaseItemModel, View>() {

    private var ITEM: Int = 0
    private val LOADING: Int = 1

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return when (viewType) {
            ITEM -> OrderItemView(parent.context, null)
            LOADING -> LoadingItemView(parent.context, null)
            else -> View(parent.context)
        }
    }

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        // Only order rows are bound. The loading view takes no data, and items that are not
        // OrderItemModel are skipped.
        if (holder.view is OrderItemView && items[position] is OrderItemModel) {
            (holder.view as OrderItemView).bind(items[position] as OrderItemModel)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every item that is not a loading marker counts as an order row, whatever its class.
        return if (items[position] is LoadingItemModel) {
            LOADING
        } else {
            ITEM
        }
    }

    /**
     * The footer goes at the end, and only that index is reported as inserted. Calling this twice
     * appends two footers.
     */
    fun addLoadingFooter() {
        items.add(LoadingItemModel())
        notifyItemInserted(items.size - 1)
    }

    /**
     * Only the first loading marker found is removed. If there is none, the list and the adapter
     * are left unchanged.
     */
    fun removeLoadingFooter() {
        var loadingAdapterModel: LoadingItemModel? = null
        for (item in items) {
            if (item is LoadingItemModel) {
                loadingAdapterModel = item
                break
            }
        }
        val position = loadingAdapterModel?.let { items.indexOf(it) }
        if (loadingAdapterModel != null && position != null) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }
}
