/*
 * Validates an email typed on the login screen, reports each outcome to a listener, then asks the
 * backend whether the address is free. login hands off to the shared classic-login flow.
 */
package hu.brarodor.android.loginetwebshop.viewModel.login

import android.content.res.Resources

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.isEmail
import hu.brarodor.android.loginetwebshop.ui.listener.LoginFragmentListener
import hu.brarodor.android.loginetwebshop.viewModel.login.interactions.CheckEmailAvailabilityCapable
import hu.brarodor.android.loginetwebshop.viewModel.login.interactions.ClassicLoginCapable

class SimpleLoginViewModel: ViewModel(), CheckEmailAvailabilityCapable, ClassicLoginCapable {
    /**
     * Must be set before checkEmailAddress is called, because reading this lateinit field while
     * unset throws.
     */
    lateinit var loginFragmentListener: LoginFragmentListener

    /**
     * A true result means only that the format passed. The availability answer reaches the
     * listener later, through emailAvailable or emailExist.
     */
    fun checkEmailAddress(resources: Resources, email: String?): Boolean {

        if (email.isNullOrEmpty()) {
            loginFragmentListener.emailEmpty()
            return false
        }

        val emailRegExp = resources.getString(R.string.email_regexp)
        if(!email.isEmail(emailRegExp)) {
            loginFragmentListener.emailFormatError()
            return false
        }

        loginFragmentListener.emailOk()

        checkEmailAddressAvailability(email) {
            if(it) {
                loginFragmentListener.emailAvailable(email)
            }
            else {
                loginFragmentListener.emailExist(email)
            }
        }

        return true
    }

    fun login(email: String, password: String) {
        classicLogin(email, password) { _, _ ->
        }
    }
}
