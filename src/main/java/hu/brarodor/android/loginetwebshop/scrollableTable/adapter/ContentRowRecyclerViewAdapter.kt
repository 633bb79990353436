/*
 * Adapter for the cells of one content row, showing each cell in a
 * ScrollableTableContentCellItemView, with lookups by id or selected state.
 */
package hu.brarodor.android.loginetwebshop.scrollableTable.adapter

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.common.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.common.ViewWrapper
import hu.brarodor.android.loginetwebshop.scrollableTable.enum_.ScrollableTableCellState
import hu.brarodor.android.loginetwebshop.scrollableTable.itemView.ScrollableTableContentCellItemView
import hu.brarodor.android.loginetwebshop.scrollableTable.model.ScrollableTableContentCellItemModel

class ContentRowRecyclerViewAdapter : RecyclerViewAdapterBase<ScrollableTableContentCellItemModel, ScrollableTableContentCellItemView>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): ScrollableTableContentCellItemView {
        return ScrollableTableContentCellItemView(parent.context)
    }

    override fun onBindViewHolder(holder: ViewWrapper<ScrollableTableContentCellItemView>, position: Int) {
        holder.view.bind(items[position])
    }

    /**
     * Returns the index of the first cell with the given id, or -1 if none matches; indexOf
     * compares by equality.
     */
    fun findPosition(id: String) = items.find { it.id == id }?.let { items.indexOf(it) } ?: -1
    /**
     * Index of the first SELECTED cell, or -1 when none is selected.
     */
    fun findSelectedItemPosition() = items.find { it.state == ScrollableTableCellState.SELECTED }?.let { items.indexOf(it) } ?: -1

}
