/*
 * Drives the cart list, where CartItemModel, ModifyCartItemModel, VoucherModel and SummaryModel
 * items each map to a CartItemViewType value and a matching view. getItemViewType classifies by
 * model class, and onCreateItemView builds the view for that value. onBindViewHolder binds only
 * when the view class matches too, and otherwise leaves the view untouched. The remaining methods
 * search or change models in place, such as the remove flag and the open and animation state of
 * related products. Only removeCartItem sends a change notification, so the other changes show
 * only on the next bind.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.cart

import android.view.View
import android.view.ViewGroup

import hu.brarodor.android.loginetwebshop.enumeration.CartItemViewType
import hu.brarodor.android.loginetwebshop.model.RelatedProductsModel
import hu.brarodor.android.loginetwebshop.model.SummaryModel
import hu.brarodor.android.loginetwebshop.model.VoucherModel
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.cart.BaseCartProductItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.cart.CartItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.cart.ModifyCartItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.CartItemView
import hu.brarodor.android.loginetwebshop.ui.view.ModifyCartItemView
import hu.brarodor.android.loginetwebshop.ui.view.SummaryView
import hu.brarodor.android.loginetwebshop.ui.view.VouchersView

class CartRecyclerViewAdapter : RecyclerViewAdapterBase<BaseItemModel, View>() {

	override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
		return when (viewType) {
			CartItemViewType.CART_ITEM.value -> CartItemView(parent.context)

			CartItemViewType.MODIFY_CART_ITEM.value -> ModifyCartItemView(parent.context)

			CartItemViewType.VOUCHER_ITEM.value -> VouchersView(parent.context)

			CartItemViewType.SUMMARY_ITEM.value -> SummaryView(parent.context)

			else -> View(parent.context)
		}
	}

	override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
		if (getItemViewType(position) == CartItemViewType.CART_ITEM.value && holder.view is CartItemView) {
			val view = holder.view as CartItemView
			view.bind(getItems()[position] as CartItemModel)
		} else if (getItemViewType(position) == CartItemViewType.MODIFY_CART_ITEM.value && holder.view is ModifyCartItemView) {
			val view = holder.view as ModifyCartItemView
			view.bind(getItems()[position] as ModifyCartItemModel)
		} else if (getItemViewType(position) == CartItemViewType.VOUCHER_ITEM.value && holder.view is VouchersView) {
			val view = holder.view as VouchersView
			view.bind(getItems()[position] as VoucherModel)
		} else if (getItemViewType(position) == CartItemViewType.SUMMARY_ITEM.value && holder.view is SummaryView) {
			val view = holder.view as SummaryView
			view.bind(getItems()[position] as SummaryModel)
		}
	}

	override fun getItemViewType(position: Int): Int {
		// Unknown models get -1, which onCreateItemView turns into an empty View and
		// onBindViewHolder skips.
		return if (getItems()[position] is CartItemModel) {
			CartItemViewType.CART_ITEM.value
		} else if (getItems()[position] is VoucherModel) {
			CartItemViewType.VOUCHER_ITEM.value
		} else if (getItems()[position] is SummaryModel) {
			CartItemViewType.SUMMARY_ITEM.value
		} else if (getItems()[position] is ModifyCartItemModel) {
			CartItemViewType.MODIFY_CART_ITEM.value
		} else {
			-1
		}
	}

	fun removeCartItem(variantId: String) {
		// Only the first CartItemModel with this variantId is removed; an unknown id changes
		// nothing.
		getItems().firstOrNull { it is CartItemModel && it.variantId == variantId }?.let { item ->
			val index = getItems().indexOf(item)
			if (index >= 0) {
				getItems().removeAt(index)
				notifyItemRemoved(index)
			}
		}
	}

	fun getSummaryItemPosition(): Int {
		// Returns -1 when the list holds no SummaryModel.
		getItems().firstOrNull { it is SummaryModel }?.let { item ->
			return getItems().indexOf(item)
		}
		return -1
	}

	fun getCartProductItem(position: Int): BaseCartProductItemModel? {
		// Gives null for vouchers and the summary; the position must still be inside the list.
		return getItems()[position] as? BaseCartProductItemModel
	}

	fun disableItemRemoveOption() {
		getItems().forEach {
			if (it is CartItemModel) {
				it.isRemoveAble = false
			}
		}
	}

	/**
	 * Returns true as soon as any cart product has its related products panel open.
	 */
	fun hasOpenedCell(): Boolean {
		getItems().forEach {
			if (it is BaseCartProductItemModel) {
				val relatedProductsModel: RelatedProductsModel? = it.relatedProductsModel
				if (relatedProductsModel?.isOpen == true) {
					return true
				}
			}
		}
		return false
	}

	fun setOpenedItem(id: String) {
		// Closes every open related products panel first, then opens the one whose variantId
		// matches, so an id with no match leaves all of them closed.
		getItems().forEach {
			if (it is BaseCartProductItemModel) {
				if (it.relatedProductsModel?.isOpen == true) {
					it.relatedProductsModel?.isOpen = false
				}
				if (it.variantId == id) {
					it.relatedProductsModel?.isOpen = true
				}
			}
		}
	}

	fun animationEnded() {
		getItems().forEach {
			if (it is BaseCartProductItemModel) {
				it.relatedProductsModel?.isAnimationInProgress = false
			}
		}
	}

}
