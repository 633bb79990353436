/*
 * Feeds a paged product list made of header rows, product cells and an optional loading row at the
 * end. The isLoading flag and the last item work as a pair. addLoadingFooter appends a bare
 * BaseItemModel placeholder and sets the flag, so getItemViewType then reports the last position
 * as LOADING. removeLoadingFooter clears the flag and drops the last item. If add is called twice
 * without a remove in between, the earlier placeholder stays in the list and is typed -1.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.productList

import android.util.Log
import android.view.View
import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productListItems.ProductListCellItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productListItems.ProductListHeaderItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.LoadingItemView
import hu.brarodor.android.loginetwebshop.ui.view.productListItems.ProductListCellItemView
import hu.brarodor.android.loginetwebshop.ui.view.productListItems.ProductListHeaderView

class ProductListRecyclerViewAdapter : RecyclerViewAdapterBase<BaseItemModel, View>() {


    val LOADING = 0
    private var isLoading : Boolean = false
    val HEADER = 1
    val LIST_ITEM = 2

    /**
     * Binds only header and cell rows. The loading row and rows of unknown type are left as they
     * were created.
     */
    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {

        if(getItemViewType(position) == HEADER && holder.view is ProductListHeaderView)
        {
            val view = holder.view
            view.bind(items[position] as ProductListHeaderItemModel)
        }
        else if (getItemViewType(position) == LIST_ITEM && holder.view is ProductListCellItemView)
        {
            val view = holder.view
            view.bind(items[position] as ProductListCellItemModel)
        }
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {

        if (viewType == LOADING)
            return LoadingItemView(parent.context)
        if (viewType == HEADER)
            return ProductListHeaderView(parent.context)
        if (viewType == LIST_ITEM)
            return ProductListCellItemView(parent.context)

        return View(parent.context)
    }

    /**
     * The loading check comes first because the placeholder is a bare BaseItemModel that matches
     * neither model class. For example, with 21 items and isLoading true, position 20 is LOADING.
     */
    override fun getItemViewType(position: Int): Int {
        Log.d("ProductRecView", "position: $position " +
                "items.size(): ${items.size} isLoading: $isLoading")
        return if(position == items.size-1 && isLoading)
        {
            LOADING
        }
        else if(items[position] is ProductListHeaderItemModel)
            HEADER
        else if(items[position] is ProductListCellItemModel)
            LIST_ITEM
        else
            -1
    }

    fun addLoadingFooter() {
        isLoading = true
        items.add(BaseItemModel())
        notifyItemRangeInserted(items.size -1, 1)
    }

    //region REMOVE FOOTER
    fun removeLoadingFooter() {

        isLoading = false

        // Takes the last item, which is where addLoadingFooter put the placeholder. On an empty
        // list only the flag is cleared.
        val lastIndexPosition = items.size -1

        if(lastIndexPosition >= 0)
        {
            items.removeAt(lastIndexPosition)

            notifyItemRemoved(lastIndexPosition)
        }
    }
    //endregion



    fun getItemModels() : List<BaseItemModel> {
        // Returns the live item list rather than a copy, and it includes the loading placeholder
        // while one is shown.
        return items
    }
}
