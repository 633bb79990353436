/*
 * Sends an app rating and optional message through the util repository, then records in shared
 * preferences that the app was rated.
 */
package hu.brarodor.android.loginetwebshop.viewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.repository.util.UtilRepositoryInterface
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager

object RatingDialogViewModel {
    private val utilRepository: UtilRepositoryInterface = RepositoryFactory.getUtilRepository()

    fun sendRating(ratingValue: Float, message: String?) {
        utilRepository.sendAppRating(ratingValue, message){
        }
        // Runs right after the request starts, without waiting for its empty callback, so the flag
        // is stored even if sending fails.
        setAppStateToRated()
    }

    private fun setAppStateToRated() {
        SharedPreferencesManager.setApplicationRatedAlready(true)
    }
}
