/*
 * Shows related product models as replacement suggestions, with one RelatedProductItemView per row
 * bound straight from the list. The constructor appends the given models to the adapter's list
 * without a notification, before any RecyclerView can observe the adapter.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.cart

import android.view.ViewGroup

import hu.brarodor.android.loginetwebshop.model.itemModel.RelatedProductItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.RelatedProductItemView

class ReplacementProductRecyclerViewAdapter(models: ArrayList<RelatedProductItemModel>) : RecyclerViewAdapterBase<RelatedProductItemModel, RelatedProductItemView>() {

	init {
		getItems().addAll(models)
	}

	override fun onCreateItemView(parent: ViewGroup, viewType: Int): RelatedProductItemView {
		return RelatedProductItemView(parent.context)
	}

	override fun onBindViewHolder(holder: ViewWrapper<RelatedProductItemView>, position: Int) {
		holder.view.bind(getItems()[position])
	}

}
