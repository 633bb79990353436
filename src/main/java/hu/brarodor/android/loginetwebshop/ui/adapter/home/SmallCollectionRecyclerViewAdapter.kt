/*
 * Adapter for a small collection's entries: each row is a SmallCollectionItemView bound to the
 * InteractiveComponent at its position.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.home

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.coreinterface.model.InteractiveComponent
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.home.SmallCollectionItemView

class SmallCollectionRecyclerViewAdapter(interactiveComponents: ArrayList<InteractiveComponent>) : RecyclerViewAdapterBase<InteractiveComponent, SmallCollectionItemView>() {

    init {
        // The components are added element by element into the base class's items list, rather
        // than replacing that list as the other home adapters do.
        this.items.addAll(interactiveComponents)
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): SmallCollectionItemView {
        return SmallCollectionItemView(parent.context, null)
    }

    override fun onBindViewHolder(holder: ViewWrapper<SmallCollectionItemView>, position: Int) {
        holder.view.bind(items[position])
    }
}
