package hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData

interface DeliveryPointSelectable {

    /**
     * Selecting the DeliveryPoint for the Order
     * @param methodId The selected DeliveryMethod id
     * @param pointId The selected DeliveryPoint id
     * @param completion in error case, the error message is in the String
     */
    fun selectDeliveryPoint(methodId: String? = null, pointId: String? = null, completion: (error: String?) -> Unit) {
        // Both ids may be null and are uploaded as given.
        val clientData = OrderUploadClientData(selectedDeliveryMethodId = methodId, selectedDeliveryPointId = pointId)
        // The returned order is dropped. Callers only learn whether an error occurred.
        RepositoryFactory.checkoutRepository.proceedCheckout(clientData, completion = { order, error ->
            if (order != null)
                completion(null)
            else
                completion(error)
        })
    }
}
