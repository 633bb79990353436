/*
 * Validates the login form step by step and reports each outcome to the fragment listener, which
 * must be assigned first. An empty email, a malformed email or an empty password ends the check
 * with false. Otherwise an availability lookup starts, and its answer later picks the next
 * callback.
 */
package hu.brarodor.android.loginetwebshop.viewModel.login

import android.content.res.Resources

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.isEmail
import hu.brarodor.android.loginetwebshop.ui.listener.DetailedLoginFragmentListener
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.viewModel.login.interactions.CheckEmailAvailabilityCapable
import hu.brarodor.android.loginetwebshop.viewModel.login.interactions.ClassicLoginCapable

class DetailedLoginViewModel : ViewModel(), CheckEmailAvailabilityCapable, ClassicLoginCapable {
    lateinit var detailedLoginFragmentListener: DetailedLoginFragmentListener

    fun isRegistrationEnabled() = ConfigurationManager.getMainConfiguration().isRegistrationEnabled

    /**
     * True only means the lookup was started. The lookup's answer reaches the UI later through the
     * listener, not through this return value.
     */
    fun checkEmailAddress(resources: Resources, email: String?, password: String?): Boolean {
        if (!email.isNullOrEmpty()) {
            // The pattern comes from the email_regexp string resource. The !! relies on the
            // emptiness check above.
            if (!email!!.isEmail(resources.getString(R.string.email_regexp))) {
                detailedLoginFragmentListener.emailFormatError()
                return false
            }

            detailedLoginFragmentListener.emailOk()
            if (!password.isNullOrEmpty()) {
                detailedLoginFragmentListener.passwordNotEmpty()
                // A free address goes to emailAvailable. A taken one goes to emailExist together
                // with the password, so the listener can continue to a login.
                checkEmailAddressAvailability(email) { isAvailable ->
                    if (isAvailable) {
                        detailedLoginFragmentListener.emailAvailable(email)
                    } else {
                        detailedLoginFragmentListener.emailExist(email, password)
                    }
                }
                return true
            }
            detailedLoginFragmentListener.passwordEmpty()
        } else {
            detailedLoginFragmentListener.emailEmpty()
        }
        return false
    }

    fun login(email: String, password: String) {
        // Both completion values are ignored, so nothing is reported back from here.
        classicLogin(email, password) { _, _ -> }
    }

}
