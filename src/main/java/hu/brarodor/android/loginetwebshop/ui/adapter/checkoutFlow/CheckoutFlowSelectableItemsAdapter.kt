/*
 * Shows checkout flow selectable item models as rows. All items share one row view type, so
 * onCreateItemView ignores viewType, and onBindViewHolder leaves it to the view's bind to show
 * each model.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.checkoutFlow

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.CheckoutFlowSelectableItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.CheckoutFlowSelectableItemView

/**
 * Selectable rows of the checkout flow (addresses, same billing and shipping address, payment methods).
 */
class CheckoutFlowSelectableItemsAdapter : RecyclerViewAdapterBase<CheckoutFlowSelectableItemModel, CheckoutFlowSelectableItemView>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): CheckoutFlowSelectableItemView {
        return CheckoutFlowSelectableItemView(parent.context, null)
    }

    /**
     * Rebinding a recycled row replaces its earlier model.
     */
    override fun onBindViewHolder(holder: ViewWrapper<CheckoutFlowSelectableItemView>, position: Int) {
        holder.view.bind(items[position])
    }
}
