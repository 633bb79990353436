package hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager

interface DeliveryMethodSelectable {

    /**
     * Selecting the delivery method for the order
     * Result: completion
     * @param deliveryMethodId The id of the selected delivery method
     * @param selectedPostalCode If postal code is needed, it is set here
     * @param selectedDeliveryPointId If delivery point is involved, it is also set here
     * @param completion The Order object is returned in success, in case of failure, the error message is in the String
     */
    fun selectDeliveryMethod(
            deliveryMethodId: String,
            selectedPostalCode: String? = null,
            selectedDeliveryPointId: String? = null,
            completion: (order: Order?, error: String?) -> Unit) {
        val data = OrderUploadClientData()
        data.selectedDeliveryMethodId = deliveryMethodId
        // Only non-null arguments are set, so the defaults of OrderUploadClientData stay in place
        // for omitted values.
        if (selectedPostalCode != null)
            data.selectedPostalCode = selectedPostalCode
        if (selectedDeliveryPointId != null)
            data.selectedDeliveryPointId = selectedDeliveryPointId
        RepositoryFactory.checkoutRepository.proceedCheckout(data) { order, error ->
            if (order != null) {
                // Analytics is logged only on success. An empty name is logged when the order has
                // no selected method or that method has no name.
                AnalyticsManager.logSelectDeliveryMethod(order.selectedDeliveryMethod?.name ?: "")
                completion(order, null)
            } else
                completion(null, error)
        }
    }
}
