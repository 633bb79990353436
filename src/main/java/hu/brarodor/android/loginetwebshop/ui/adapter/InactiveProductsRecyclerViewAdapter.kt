/*
 * Shows InactiveProductItemModel rows as InactiveProductItemView items. The list passed to the
 * constructor becomes the base adapter's items, and each bind hands one model to its view.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.InactiveProductItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.InactiveProductItemView

/**
 * Represents a [InactiveProductItemView] customized adapter.
 */
class InactiveProductsRecyclerViewAdapter(itemModels: ArrayList<InactiveProductItemModel>) :
    RecyclerViewAdapterBase<InactiveProductItemModel, InactiveProductItemView>() {

    init {
        // The constructor list is stored directly as the base class's items, so positions in that
        // list are the adapter positions.
        items = itemModels
    }


    override fun onCreateItemView(
        parent: ViewGroup,
        viewType: Int
    ): InactiveProductItemView {
        val context = parent.context
        // viewType is ignored because this adapter has a single row type.
        return InactiveProductItemView(context)
    }

    override fun onBindViewHolder(
        holder: ViewWrapper<InactiveProductItemView>,
        position: Int
    ) {
        // The cast holds because onCreateItemView only ever creates InactiveProductItemView
        // instances.
        val itemView = holder.itemView
        (itemView as InactiveProductItemView).bind(items[position])
    }
}
