/*
 * Forwards each EditShippingAddressItemModel it receives to the fragment's init method, so it can
 * be passed wherever a one-argument Kotlin function is expected.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.address

import hu.brarodor.android.loginetwebshop.model.itemModel.EditShippingAddressItemModel

class DeliveryAddressObserverLambda
    (private val fragment: EditShippingAddressFragment) : Function1<EditShippingAddressItemModel, Unit> {
    override fun invoke(editAddressItemModel: EditShippingAddressItemModel) {
        fragment.init(editAddressItemModel)
    }
}
