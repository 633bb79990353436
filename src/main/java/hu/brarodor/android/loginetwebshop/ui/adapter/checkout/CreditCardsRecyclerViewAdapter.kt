/*
 * Shows CreditCardItemModel entries as CreditCardItemView rows with a single view type, handing
 * each view both its model and its list position.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.checkout

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.creditCard.CreditCardItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.CreditCardItemView

class CreditCardsRecyclerViewAdapter: RecyclerViewAdapterBase<CreditCardItemModel, CreditCardItemView>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): CreditCardItemView {
        return CreditCardItemView(parent.context, null)
    }

    override fun onBindViewHolder(viewWrapper: ViewWrapper<CreditCardItemView>, position: Int) {
        val cardItemView = viewWrapper.view
        // The position is passed next to the model, so the view learns which row it is bound to.
        cardItemView.bind(getItems()[position], position)
    }
}
