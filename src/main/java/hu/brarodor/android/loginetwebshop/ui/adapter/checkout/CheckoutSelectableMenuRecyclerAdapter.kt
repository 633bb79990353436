/*
 * Lists CheckoutSelectableMenuItemModel entries as CheckoutSelectableMenuItemView rows with a
 * single view type. The models come in through the constructor and each row binds the model at its
 * position.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.checkout

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.CheckoutSelectableMenuItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.CheckoutSelectableMenuItemView

class CheckoutSelectableMenuRecyclerAdapter(checkoutSelectableMenuItemModels: ArrayList<CheckoutSelectableMenuItemModel>): RecyclerViewAdapterBase<CheckoutSelectableMenuItemModel, CheckoutSelectableMenuItemView>() {

    init {
        // The constructor list's contents go into the base adapter's items here, before any row is
        // created.
        getItems().addAll(checkoutSelectableMenuItemModels)
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): CheckoutSelectableMenuItemView {
        return CheckoutSelectableMenuItemView(parent.context, null)
    }

    override fun onBindViewHolder(checkoutSelectableMenuItemViewViewWrapper: ViewWrapper<CheckoutSelectableMenuItemView>, position: Int) {
        val selectableItemView = checkoutSelectableMenuItemViewViewWrapper.view
        selectableItemView.bind(getItems()[position])
    }


}
