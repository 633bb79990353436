/*
 * Default methods let an implementing view model start a new, empty checkout through the shared
 * checkout repository and read which order the current checkout modifies.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CheckoutClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.CreateType

interface OrderModificationBarViewModel {
    fun createCheckout(completion: (error: String?) -> Unit) {
        val checkoutData = CheckoutClientData(
            createType = CreateType.create,
            copyReferenceId = null,
            data = OrderUploadClientData()
        )
        // Success depends only on a non-null result, which is then discarded, so callers get null
        // on success and otherwise the repository's error, which may itself be null.
        RepositoryFactory.checkoutRepository.createCheckout(checkoutData) { result, error ->
            if (result != null) {
                completion(null)
            } else {
                completion(error)
            }
        }
    }

    /**
     * Reads the cached checkout synchronously and gives an empty string when none is loaded or it
     * has no modifiedOf value.
     */
    fun getModifiedOf() =
        RepositoryFactory.checkoutRepository.checkoutLiveDataOnly.value?.modifiedOf
            ?: ""
}
