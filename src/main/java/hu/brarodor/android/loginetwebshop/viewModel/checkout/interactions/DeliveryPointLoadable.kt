package hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint

interface DeliveryPointLoadable {

    /**
     * Loads all optional DeliveryPoints for the selected DeliveryMethod
     * @param methodId The id of the selected DeliveryMethod
     * @param completion ArrayList of DeliveryPoints is the success case, otherwise error is set
     */
    fun getDeliveryPoints(methodId: String, completion: (deliveryPoints: ArrayList<DeliveryPoint>?, error: String?) -> Unit) {
        // A non-null list, even an empty one, is success. Otherwise only the repository's error is
        // passed on.
        RepositoryFactory.checkoutRepository.getDeliveryPoints(methodId) { deliveryPoints, error ->
            if (deliveryPoints != null)
                completion(deliveryPoints, null)
            else
                completion(null, error)
        }
    }
}
