/*
 * Registers a loyalty card code on the profile and reports the outcome through completion.
 */
package hu.brarodor.android.loginetwebshop.viewModel.login.interactions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager

interface EditLoyaltyCardCapable {

    fun editLoyaltyCard(cardCode: String, completion: (errorMessage: String?) -> Unit) {
        RepositoryFactory.profileRepository.editLoyaltyCard(cardCode) { result ->
            result?.let {
                completion(it)
            } ?: run {
                AnalyticsManager.logAddLoyaltyCard()

                completion(null)
            }
        }
    }
}
