/*
 * Handles a forgotten-password request. The typed email is checked for emptiness and format, then
 * looked up, and a reset request is sent through the login repository only for an address that is
 * not available. Each step reports to the fragment listener, which must be assigned before
 * checkEmailToForgottenPassword runs. The profile repository's user stream is also mapped to
 * expose the stored user's email.
 */
package hu.brarodor.android.loginetwebshop.viewModel.login

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations.map
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.coreinterface.repository.login.LoginRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.isEmail
import hu.brarodor.android.loginetwebshop.ui.listener.ForgottenPasswordFragmentListener
import hu.brarodor.android.loginetwebshop.viewModel.login.interactions.CheckEmailAvailabilityCapable

class ForgottenPasswordViewModel : ViewModel(), CheckEmailAvailabilityCapable {

    lateinit var forgottenPasswordFragmentListener: ForgottenPasswordFragmentListener
    private val loginRepository: LoginRepositoryInterface = RepositoryFactory.getLoginRepository()
    private val profileRepository: ProfileRepositoryInterface =
        RepositoryFactory.getProfileRepository()

    private val userLiveData: LiveData<User> = profileRepository.getUserLiveData()
    /**
     * A null user or missing personal info yields a null email rather than an error.
     */
    val userEmailLiveData = map(userLiveData) {
        it?.personalInfo?.email
    }

    var email: String? = null

    fun checkEmailToForgottenPassword(resources: Resources, email: String?) {
        if (!email.isNullOrEmpty()) {
            // A mismatch stops the flow before any lookup or request.
            if (!email.isEmail(resources.getString(R.string.email_regexp))) {
                forgottenPasswordFragmentListener.emailFormatError()
                return
            }

            forgottenPasswordFragmentListener.emailOk()
            // The availability result is inverted here. An available address belongs to no
            // account, so the user is told it is unregistered, and only a taken address triggers
            // the reset.
            checkEmailAddressAvailability(email) { isAvailable ->
                if (isAvailable) {
                    forgottenPasswordFragmentListener.unregisteredEmail()
                } else {
                    // A null message means success. Any text is passed on as the error.
                    sendRequest(email) { error ->
                        if (error == null) {
                            forgottenPasswordFragmentListener.emailSent()
                        } else
                            forgottenPasswordFragmentListener.error(error)
                    }
                }
            }
        } else {
            forgottenPasswordFragmentListener.emailEmpty()
        }
    }

    /**
     * When email is null, nothing is sent and completion is never called. Otherwise the
     * repository's message is forwarded unchanged.
     */
    private fun sendRequest(email: String?, completion: (message: String?) -> Unit) {
        if (email != null)
            loginRepository.sendForgottenPasswordRequest(email) {
                if (it == null) {
                    completion(null)
                } else {
                    completion(it)
                }
            }
    }


}
