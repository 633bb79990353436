/*
 * Validates an email address and passes it to the util repository for subscription, reporting each
 * step through a listener that may be null. Checks run in order: empty input, then format against
 * a regex taken from string resources, then the repository call. getUserLiveData reads from the
 * profile repository, not the util one.
 */
package hu.brarodor.android.loginetwebshop.viewModel.home

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.coreinterface.repository.util.UtilRepositoryInterface
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.isEmail
import hu.brarodor.android.loginetwebshop.ui.listener.SubscribeViewListener
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager

class SubscribeViewModel : ViewModel() {

    private val utilRepository: UtilRepositoryInterface = RepositoryFactory.getUtilRepository()

    var subscribeViewListener: SubscribeViewListener? = null

    fun getUserLiveData(): LiveData<User> = RepositoryFactory.getProfileRepository().getUserLiveDataOnly()

    /**
     * Validates the email, if it is valid, then subscribes the user
     * @param resources - resources needed to retrieve strings
     * @param email - email to be validated
     */
    fun validateAndSubscribe(resources: Resources , email: String) {
        if (email.isEmpty()) {
            subscribeViewListener?.onEmailEmpty()
        } else {
            val emailRegex = resources.getString(R.string.email_regexp)
            if (!email.isEmail(emailRegex)) {
                subscribeViewListener?.onInvalidEmailFormat()
            } else {
                // Reported before the repository request is made, so it comes before any success
                // or error callback.
                subscribeViewListener?.onEmailOk()
                // The callback gets a null errorMessage on success. Only success is logged to
                // analytics, and an error message is passed to the listener unchanged.
                utilRepository.emailSubscribe(email) { errorMessage ->
                    if (errorMessage == null) {
                        subscribeViewListener?.onSubscriptionSuccess()
                        AnalyticsManager.logSubscribe()
                    } else {
                        subscribeViewListener?.onSubscriptionError(errorMessage)
                    }

                }
            }
        }
    }
}
