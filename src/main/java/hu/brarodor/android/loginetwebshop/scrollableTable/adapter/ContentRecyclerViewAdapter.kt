/*
 * Adapter for the content list, where each item is one row's list of cell models, shown in a
 * ScrollableTableContentView created from the parent's context.
 */
package hu.brarodor.android.loginetwebshop.scrollableTable.adapter

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.common.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.common.ViewWrapper
import hu.brarodor.android.loginetwebshop.scrollableTable.ScrollableTableContentView
import hu.brarodor.android.loginetwebshop.scrollableTable.model.ScrollableTableContentCellItemModel

class ContentRecyclerViewAdapter : RecyclerViewAdapterBase<ArrayList<ScrollableTableContentCellItemModel>, ScrollableTableContentView>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): ScrollableTableContentView {
        return ScrollableTableContentView(parent.context)
    }

    override fun onBindViewHolder(holder: ViewWrapper<ScrollableTableContentView>, position: Int) {
        // The row view receives its adapter position together with its cell list.
        holder.view.bind(items[position], position)
    }

}
