/*
 * Lists summary entries, one SummaryItemView per model. The models are added to the base class's
 * items in init, so the list is fixed when the adapter is built and each position binds its own
 * model.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.summary

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.SummaryItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.SummaryItemView

class SummaryRecyclerViewAdapter(
        itemModels: List<SummaryItemModel>
) : RecyclerViewAdapterBase<SummaryItemModel, SummaryItemView>() {

    init {
        items.addAll(itemModels)
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): SummaryItemView {
        return SummaryItemView(parent.context)
    }

    override fun onBindViewHolder(holder: ViewWrapper<SummaryItemView>, position: Int) {
        holder.view.bind(items[position])
    }

}
