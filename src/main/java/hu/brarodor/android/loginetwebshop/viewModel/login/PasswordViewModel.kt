/*
 * Logs in with the entered password and the email held in fragmentData, which must be set first.
 */
package hu.brarodor.android.loginetwebshop.viewModel.login

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.model.fragmentData.LoginFlowFragmentData
import hu.brarodor.android.loginetwebshop.viewModel.login.interactions.ClassicLoginCapable

class PasswordViewModel : ViewModel(), ClassicLoginCapable {

    lateinit var fragmentData: LoginFlowFragmentData

    fun login(password: String) {
        // A null email becomes an empty string, and the result is ignored.
        classicLogin(fragmentData.email ?: "", password) { _, _ -> }
    }

}
