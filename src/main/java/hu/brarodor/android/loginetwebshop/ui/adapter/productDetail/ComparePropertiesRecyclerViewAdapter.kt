/*
 * Lists compare property item models as rows of one view type; onCreateItemView creates the row
 * and onBindViewHolder binds the model at the given position.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.productDetail

import android.view.ViewGroup

import hu.brarodor.android.loginetwebshop.model.itemModel.compare.ComparePropertyItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.compare.ComparePropertyItemView

/**
 * Property rows of the two-column compare screen.
 */
class ComparePropertiesRecyclerViewAdapter : RecyclerViewAdapterBase<ComparePropertyItemModel, ComparePropertyItemView>() {

    /**
     * Only the context is passed to the view's constructor, with no attribute set; viewType is
     * ignored.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): ComparePropertyItemView {
        return ComparePropertyItemView(parent.context)
    }

    override fun onBindViewHolder(holder: ViewWrapper<ComparePropertyItemView>, position: Int) {
        holder.view.bind(items[position])
    }
}
