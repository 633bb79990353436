/*
 * Supplies one ScrollableTableHeaderCellItemView per model, created in code with no layout
 * inflation, and binds the model at each position whenever a view is shown or recycled.
 */
package hu.brarodor.android.loginetwebshop.scrollableTable.adapter

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.common.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.common.ViewWrapper
import hu.brarodor.android.loginetwebshop.scrollableTable.itemView.ScrollableTableHeaderCellItemView
import hu.brarodor.android.loginetwebshop.scrollableTable.model.ScrollableTableHeaderCellItemModel

/**
 * Column header: one title cell per column, scrolled horizontally together with the content rows.
 */
class HorisontalRecyclerViewAdapter : RecyclerViewAdapterBase<ScrollableTableHeaderCellItemModel, ScrollableTableHeaderCellItemView>() {

    /**
     * viewType is ignored, so every row uses this one view class.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): ScrollableTableHeaderCellItemView {
        return ScrollableTableHeaderCellItemView(parent.context)
    }

    override fun onBindViewHolder(holder: ViewWrapper<ScrollableTableHeaderCellItemView>, position: Int) {
        // Rebinding on every call overwrites whatever the recycled view showed for its previous
        // position.
        holder.view.bind(items[position])
    }

}
