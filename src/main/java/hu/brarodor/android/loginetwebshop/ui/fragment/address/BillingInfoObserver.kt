/*
 * Function object that passes each EditBillingAddressItemModel it receives to the edit billing
 * fragment's init, so the form is filled from that model.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.address

import hu.brarodor.android.loginetwebshop.model.itemModel.EditBillingAddressItemModel

class BillingInfoObserver(private val fragment: EditBillingAddressFragment) : ((EditBillingAddressItemModel) -> Unit) {
    override fun invoke(editAddressItemModel: EditBillingAddressItemModel) {
        fragment.init(editAddressItemModel)
    }
}
