/*
 * Sends an order comment through the checkout repository's proceedCheckout and reports the outcome
 * to a callback with null for success, or the repository's error string otherwise.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout.helpers

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData

interface CommentAddable {

    fun saveComment(comment: String, completion: (error: String?) -> Unit) {
        val clientData = OrderUploadClientData(comment = comment)
        RepositoryFactory.checkoutRepository.proceedCheckout(clientData) { checkout, error ->
            if (checkout != null)
                // The returned checkout itself is not passed on.
                completion(null)
            else
                completion(error)
        }
    }

}
