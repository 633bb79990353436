package hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions

import androidx.lifecycle.LiveData
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.model.PriceTier

interface DeliveryPriceTiersLoadable {

    /**
     * Loads all possible PriceTiers for the selected DeliveryMethod
     * @param selectedDeliveryMethodId The selected DeliveryMethod id
     * @param orderId The order's id
     * @return LiveData of PriceTiers in the success case, otherwise String containing the error message is set
     */
    fun getDeliveryPriceTiers(selectedDeliveryMethodId: String, orderId: String): LiveData<ResponseWrapper<ArrayList<PriceTier>, String>> {
        // There is no callback here. Callers read either the tiers or the error message from the
        // wrapper in the returned LiveData.
        return RepositoryFactory.checkoutRepository.getPriceTiers(selectedDeliveryMethodId, orderId)
    }
}
