/*
 * Binds delivery point item models to rows: the base class requests a new row from
 * onCreateItemView when none can be reused, then calls onBindViewHolder with the model's position.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.checkout

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.DeliveryPointItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.DeliveryPointItemView

/**
 * Delivery point (store) rows of the delivery point list.
 */
class DeliveryPointsRecyclerViewAdapter : RecyclerViewAdapterBase<DeliveryPointItemModel, DeliveryPointItemView>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): DeliveryPointItemView {
        return DeliveryPointItemView(parent.context, null)
    }

    override fun onBindViewHolder(holder: ViewWrapper<DeliveryPointItemView>, position: Int) {
        // The position comes from the list, so it indexes items directly.
        holder.view.bind(items[position])
    }
}
