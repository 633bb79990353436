/*
 * Saves a chosen delivery time window by sending the checkout repository a request that holds only
 * the from and to dates. If the save succeeds, it reloads the price tiers for the given delivery
 * method and order.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData
import java.util.Date

interface DeliveryTimeFrameSelectable : DeliveryPriceTiersLoadable {
    fun saveSelectedTimeSlot(
        selectedDeliveryMethodId: String,
        orderId: String,
        fromDate: Date,
        toDate: Date,
        completion: (String?) -> Unit) {
        val checkoutRequest = OrderUploadClientData(
            deliveryFromDate = fromDate,
            deliveryToDate = toDate)
        RepositoryFactory.checkoutRepository.proceedCheckout(checkoutRequest) { _, error ->
            if (error == null) {
                getDeliveryPriceTiers(selectedDeliveryMethodId, orderId)
            }
            // Called on success and failure alike: the error text, or null when the save worked.
            completion(error)
        }
    }
}
