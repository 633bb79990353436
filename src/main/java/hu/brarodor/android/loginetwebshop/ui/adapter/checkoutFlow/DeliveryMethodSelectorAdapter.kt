/*
 * Renders delivery method item models as a list: onCreateItemView supplies an empty row view built
 * from the parent's context, and onBindViewHolder binds it to items at the requested position.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.checkoutFlow

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.DeliveryMethodItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.DeliveryMethodItemView

/**
 * Delivery method rows of the delivery method selector list.
 */
class DeliveryMethodSelectorAdapter : RecyclerViewAdapterBase<DeliveryMethodItemModel, DeliveryMethodItemView>() {

    /**
     * viewType is not read, as all rows are of one kind.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): DeliveryMethodItemView {
        return DeliveryMethodItemView(parent.context, null)
    }

    override fun onBindViewHolder(holder: ViewWrapper<DeliveryMethodItemView>, position: Int) {
        holder.view.bind(items[position])
    }
}
