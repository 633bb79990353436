/*
 * Shows shopping list item models as rows of one type; new rows come from onCreateItemView and
 * each is bound to its model by onBindViewHolder.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.profile

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.ShoppingListItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.ShoppingListItemView

/**
 * The user's shopping lists.
 */
class ShoppingListsRecyclerViewAdapter : RecyclerViewAdapterBase<ShoppingListItemModel, ShoppingListItemView>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): ShoppingListItemView {
        return ShoppingListItemView(parent.context, null)
    }

    /**
     * Rebinding on reuse keeps each row in step with items.
     */
    override fun onBindViewHolder(holder: ViewWrapper<ShoppingListItemView>, position: Int) {
        holder.view.bind(items[position])
    }
}
