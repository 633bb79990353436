/*
 * Lists cart difference item models, one row view each: rows are created empty by onCreateItemView
 * and filled by onBindViewHolder from items, which the base class holds.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.checkout

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.CartDifferenceItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.CartDifferenceItemView

/**
 * Cart items that change with the chosen delivery option.
 */
class CartDifferenceRecyclerViewAdapter : RecyclerViewAdapterBase<CartDifferenceItemModel, CartDifferenceItemView>() {

    /**
     * The single row type means viewType plays no part; no XML attributes are passed.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): CartDifferenceItemView {
        return CartDifferenceItemView(parent.context, null)
    }

    override fun onBindViewHolder(holder: ViewWrapper<CartDifferenceItemView>, position: Int) {
        holder.view.bind(items[position])
    }
}
