/*
 * Adapter for the quick-action tiles: it builds a QuickActionsItemView for each row, binds the
 * tile model at that position, and offers lookups of tiles by their HomeTileItemType.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.home

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.enumeration.HomeTileItemType
import hu.brarodor.android.loginetwebshop.model.itemModel.HomeTileItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.QuickActionsItemView

class QuickActionsRecyclerViewAdapter(items: ArrayList<HomeTileItemModel>) : RecyclerViewAdapterBase<HomeTileItemModel, QuickActionsItemView>() {

    init {
        this.items = items
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): QuickActionsItemView {
        return QuickActionsItemView(parent.context, null)
    }

    override fun onBindViewHolder(baseHomeItemViewViewWrapper: ViewWrapper<QuickActionsItemView>, position: Int) {
        baseHomeItemViewViewWrapper.view.bind(items[position])
    }

    fun getItemIndex(homeTileItemType: HomeTileItemType): Int {
        // Returns the first position whose tile has this type, or -1 when no tile does.
        return items.map(HomeTileItemModel::homeTileItemType).indexOf(homeTileItemType)
    }

    fun findItemModel(type: HomeTileItemType): HomeTileItemModel? {
        // Returns null when no tile has this type; with duplicates, the first matching tile is
        // returned.
        return this.items.firstOrNull { tileItemModel -> tileItemModel.homeTileItemType == type }
    }
}
