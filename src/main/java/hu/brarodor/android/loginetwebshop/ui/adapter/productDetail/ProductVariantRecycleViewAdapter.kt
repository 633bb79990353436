/*
 * Shows variant item models in the variant selector list; which variants the list holds, and so
 * how many rows appear, is up to whoever fills items, while this adapter only creates a row view
 * and binds each model to it.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.productDetail

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.VariantItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.VariantSelectorItemView

/**
 * Variant rows of the variant selector: the selected one while collapsed, all while expanded.
 */
class ProductVariantRecycleViewAdapter : RecyclerViewAdapterBase<VariantItemModel, VariantSelectorItemView>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): VariantSelectorItemView {
        return VariantSelectorItemView(parent.context, null)
    }

    override fun onBindViewHolder(holder: ViewWrapper<VariantSelectorItemView>, position: Int) {
        holder.view.bind(items[position])
    }
}
