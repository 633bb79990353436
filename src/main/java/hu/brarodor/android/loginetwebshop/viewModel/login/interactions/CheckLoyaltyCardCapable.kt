/*
 * Looks up a loyalty card through the login repository and maps the reply to either a card or a
 * message for the user.
 */
package hu.brarodor.android.loginetwebshop.viewModel.login.interactions

import android.content.res.Resources

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoyaltyCard
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

interface CheckLoyaltyCardCapable {

    fun checkLoyaltyCard(resources: Resources, cardNumber: String, completion: (loyaltyCard: LoyaltyCard?, errorMessage: String?) -> Unit) {

        RepositoryFactory.loginRepository
                .checkLoyaltyCard(cardNumber) { result, message, errorCode ->
                    if(result != null) {
                        completion(result, null)
                        return@checkLoyaltyCard
                    }

                    // A 404 code is replaced by the localized loyaltyCardError string. Any other
                    // failure passes the repository's own message through, which may be null.
                    if(errorCode != null && errorCode == 404) {
                        val errorString = resources.getString(R.string.loyaltyCardError)
                        completion(null, errorString)
                        return@checkLoyaltyCard
                    }

                    completion(null, message)

                }

    }
}
