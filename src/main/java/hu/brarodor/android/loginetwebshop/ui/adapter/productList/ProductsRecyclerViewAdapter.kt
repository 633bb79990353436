/*
 * Shows UserListItemModel rows, each drawn by its own UserListItemView, with a single view type.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.productList

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.UserListItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.UserListItemView

class ProductsRecyclerViewAdapter : RecyclerViewAdapterBase<UserListItemModel, UserListItemView>(){


    override fun onCreateItemView(parent: ViewGroup, viewType: Int): UserListItemView {
        return UserListItemView(parent.context)
    }

    override fun onBindViewHolder(holder: ViewWrapper<UserListItemView>, position: Int) {
        holder.view.bind(items[position])
    }

    /**
     * Hands out a new ArrayList that holds the same item references, so callers can change that
     * list without touching the adapter's own list.
     */
    fun getItemModels() : ArrayList<UserListItemModel> {
        return ArrayList(items)
    }
}
