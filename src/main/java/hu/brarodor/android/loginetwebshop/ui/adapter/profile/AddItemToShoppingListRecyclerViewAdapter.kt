/*
 * Lists add-item-to-shopping-list item models, one row each: onCreateItemView makes an empty row
 * view with the parent's context and a null attribute set, and onBindViewHolder fills it from
 * items at the position given.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.profile

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.AddItemToShoppingListItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.AddItemToShoppingListItemView

/**
 * Shopping lists a product can be added to.
 */
class AddItemToShoppingListRecyclerViewAdapter : RecyclerViewAdapterBase<AddItemToShoppingListItemModel, AddItemToShoppingListItemView>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): AddItemToShoppingListItemView {
        return AddItemToShoppingListItemView(parent.context, null)
    }

    /**
     * A recycled row is rebound, dropping its old list.
     */
    override fun onBindViewHolder(holder: ViewWrapper<AddItemToShoppingListItemView>, position: Int) {
        holder.view.bind(items[position])
    }
}
