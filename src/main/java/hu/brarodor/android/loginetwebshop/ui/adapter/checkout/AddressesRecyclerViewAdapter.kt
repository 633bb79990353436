/*
 * Turns a list of address item models into rows: the base class asks onCreateItemView for a fresh
 * row view and onBindViewHolder fills it from the model at the given position.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.checkout

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.AddressItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.AddressItemView

/**
 * Delivery or billing address rows of the addresses screen; the fragment fills and refreshes it.
 */
class AddressesRecyclerViewAdapter : RecyclerViewAdapterBase<AddressItemModel, AddressItemView>() {

    /**
     * Only one row type exists, so viewType is ignored and no attribute set is passed.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): AddressItemView {
        return AddressItemView(parent.context, null)
    }

    override fun onBindViewHolder(holder: ViewWrapper<AddressItemView>, position: Int) {
        holder.view.bind(items[position])
    }
}
