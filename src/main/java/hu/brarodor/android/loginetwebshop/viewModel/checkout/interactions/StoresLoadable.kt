/*
 * Fetches delivery points from the checkout repository, optionally narrowed by a variant id, and
 * passes the outcome to the caller.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint

interface StoresLoadable {

    fun getStores(
        availableVariantId: String? = null,
        completion: (stores: ArrayList<DeliveryPoint>?, error: String?) -> Unit) {
        RepositoryFactory.checkoutRepository.getStores(availableVariantId) { deliveryPoints, error ->
            if (deliveryPoints != null) {
                completion(deliveryPoints, null)
            } else {
                completion(null, error)
            }
        }
    }
}
