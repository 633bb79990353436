/*
 * Lists recent search item models: onCreateItemView builds an empty row view from the parent's
 * context, and onBindViewHolder fills it with the model at the requested position.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.search

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.RecentSearchItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.RecentSearchItemView

/**
 * The user's recent search expressions.
 */
class RecentSearchRecyclerViewAdapter : RecyclerViewAdapterBase<RecentSearchItemModel, RecentSearchItemView>() {

    /**
     * There is a single row type, so viewType is ignored.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): RecentSearchItemView {
        return RecentSearchItemView(parent.context, null)
    }

    override fun onBindViewHolder(holder: ViewWrapper<RecentSearchItemView>, position: Int) {
        holder.view.bind(items[position])
    }
}
