/*
 * Creates a ScrollableTableHeaderCellItemView for each row and binds it to the model at that row's
 * position. Recycled views are refilled the same way.
 */
package hu.brarodor.android.loginetwebshop.scrollableTable.adapter

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.common.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.common.ViewWrapper
import hu.brarodor.android.loginetwebshop.scrollableTable.itemView.ScrollableTableHeaderCellItemView
import hu.brarodor.android.loginetwebshop.scrollableTable.model.ScrollableTableHeaderCellItemModel

/**
 * Row header: one title cell per row, scrolled vertically together with the content rows.
 */
class VerticalRecyclerViewAdapter : RecyclerViewAdapterBase<ScrollableTableHeaderCellItemModel, ScrollableTableHeaderCellItemView>() {

    /**
     * No inflation and no use of viewType, so one view type serves every position.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): ScrollableTableHeaderCellItemView {
        return ScrollableTableHeaderCellItemView(parent.context)
    }

    override fun onBindViewHolder(holder: ViewWrapper<ScrollableTableHeaderCellItemView>, position: Int) {
        // Runs for new and recycled views alike, so the view always shows items at the current
        // position.
        holder.view.bind(items[position])
    }

}
