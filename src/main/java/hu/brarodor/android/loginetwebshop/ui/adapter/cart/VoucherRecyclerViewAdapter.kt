/*
 * Shows voucher models, with one VoucherItemView per row. Its constructor appends the given models
 * before any RecyclerView is attached, and each position binds its model directly with no cast.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.cart

import android.view.ViewGroup

import hu.brarodor.android.loginetwebshop.model.itemModel.VoucherItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.VoucherItemView

class VoucherRecyclerViewAdapter(models: ArrayList<VoucherItemModel>) : RecyclerViewAdapterBase<VoucherItemModel, VoucherItemView>() {

	init {
		getItems().addAll(models)
	}

	override fun onCreateItemView(parent: ViewGroup, viewType: Int): VoucherItemView {
		return VoucherItemView(parent.context)
	}

	override fun onBindViewHolder(holder: ViewWrapper<VoucherItemView>, position: Int) {
		holder.view.bind(getItems()[position])
	}

}
