/*
 * Fills a home collection list with interactive components used directly as the list's items; rows
 * come from onCreateItemView and get their component in onBindViewHolder.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.home

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.coreinterface.model.InteractiveComponent
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.home.CollectionItemView

/**
 * Items of a home collection: one interactive component each.
 */
class CollectionRecyclerViewAdapter : RecyclerViewAdapterBase<InteractiveComponent, CollectionItemView>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): CollectionItemView {
        return CollectionItemView(parent.context, null)
    }

    /**
     * Each recycled row takes the component at its new position.
     */
    override fun onBindViewHolder(holder: ViewWrapper<CollectionItemView>, position: Int) {
        holder.view.bind(items[position])
    }
}
