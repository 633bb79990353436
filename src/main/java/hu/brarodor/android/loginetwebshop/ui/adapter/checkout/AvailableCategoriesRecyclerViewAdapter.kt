/*
 * Shows available category item models as rows: onCreateItemView builds a blank row view with the
 * parent's context and no attributes, and onBindViewHolder hands it the model found at that
 * position in items.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.checkout

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.AvailableCategoryItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.AvailableCategoryItemView

/**
 * Categories available at the chosen post code.
 */
class AvailableCategoriesRecyclerViewAdapter : RecyclerViewAdapterBase<AvailableCategoryItemModel, AvailableCategoryItemView>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): AvailableCategoryItemView {
        return AvailableCategoryItemView(parent.context, null)
    }

    /**
     * Reused rows are rebound here, so every row shows its current model.
     */
    override fun onBindViewHolder(holder: ViewWrapper<AvailableCategoryItemView>, position: Int) {
        holder.view.bind(items[position])
    }
}
