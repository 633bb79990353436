/*
 * Shows trending item models in a list, one row view per model, created by onCreateItemView and
 * bound in onBindViewHolder.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.search

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.TrendingItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.TrendingItemView

/**
 * Trending search expressions.
 */
class TrendingRecyclerViewAdapter : RecyclerViewAdapterBase<TrendingItemModel, TrendingItemView>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): TrendingItemView {
        return TrendingItemView(parent.context, null)
    }

    /**
     * A reused row gets the model now at its position, replacing the old one.
     */
    override fun onBindViewHolder(holder: ViewWrapper<TrendingItemView>, position: Int) {
        holder.view.bind(items[position])
    }
}
