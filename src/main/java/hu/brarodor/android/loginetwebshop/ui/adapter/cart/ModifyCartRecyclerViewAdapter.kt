/*
 * Lists cart items for modification with a single view type, creating a ModifyCartItemView for
 * every row. Binding casts each item to ModifyCartItemModel, so the list must hold only that model
 * even though it is typed as BaseItemModel.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.cart

import android.view.ViewGroup

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.cart.ModifyCartItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.ModifyCartItemView

class ModifyCartRecyclerViewAdapter : RecyclerViewAdapterBase<BaseItemModel, ModifyCartItemView>() {

	override fun onCreateItemView(parent: ViewGroup, viewType: Int): ModifyCartItemView {
		return ModifyCartItemView(parent.context, null)
	}

	override fun onBindViewHolder(holder: ViewWrapper<ModifyCartItemView>, position: Int) {
		holder.view.bind(getItems()[position] as ModifyCartItemModel)
	}

}
