/*
 * Checks the three password fields of a change-password form, reports the state of each field to a
 * listener, and sends the change request only when all three pass. fragmentData and
 * changePasswordFragmentListener are lateinit and must both be set before
 * validateAndChangePassword runs. When fragmentData asks for a silent login, the code first logs
 * in with the stored email and password and sends the change request only after that login
 * succeeds. The outcome of the request reaches the listener as a success or error callback.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.repository.login.LoginRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.ChangePasswordNavigationAction
import hu.brarodor.android.loginetwebshop.model.fragmentData.ChangePasswordFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.isValidPassword
import hu.brarodor.android.loginetwebshop.ui.listener.ChangePasswordFragmentListener

class ChangePasswordViewModel : ViewModel() {

    private val loginRepository: LoginRepositoryInterface = RepositoryFactory.getLoginRepository()

    /**
     * Supplies the stored email and password for the silent login and the flag that chooses that
     * path. Reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentData: ChangePasswordFragmentData
    var navigationAction: ChangePasswordNavigationAction? = null
    lateinit var changePasswordFragmentListener: ChangePasswordFragmentListener

    fun getCurrentPassword() = fragmentData.password

    fun isSilentLoginOccurred() = fragmentData.silentLoginNeeded

    fun validateAndChangePassword(
        resources: Resources,
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ) : Boolean {
        // The fields are checked one after another without stopping early, so the listener gets
        // one callback per field on each call, and the form can mark every field at once.
        var isValid = true

        if (currentPassword.isEmpty()) {
            changePasswordFragmentListener.onCurrentPasswordEmpty()
            isValid = false
        }
        else {
            changePasswordFragmentListener.onCurrentPasswordOk()
        }

        if (newPassword.isEmpty()) {
            changePasswordFragmentListener.onNewPasswordEmpty()
            isValid = false
        }
        else {
            // The pattern comes from string resources, so resources must be the app's own
            // Resources.
            val passwordRegexp = resources.getString(R.string.password_regexp)
            if (!newPassword.isValidPassword(passwordRegexp)) {
                changePasswordFragmentListener.onNewPasswordWrongFormat()
                isValid = false
            }
            else {
                // This check runs only after the format check passes. For example, current "abc1"
                // and new "abc1" give onNewAndOldPasswordAreTheSame, not a format error.
                if (newPassword == currentPassword) {
                    changePasswordFragmentListener.onNewAndOldPasswordAreTheSame()
                    isValid = false
                }
                else {
                    changePasswordFragmentListener.onNewPasswordOk()
                }
            }
        }

        if (confirmPassword.isEmpty()) {
            changePasswordFragmentListener.onConfirmPasswordEmpty()
            isValid = false
        }
        else {
            val passwordRegexp = resources.getString(R.string.password_regexp)
            // The confirmation field is checked against the format on its own account, so a
            // confirmation that is badly formed reports a format error rather than a mismatch.
            if (!confirmPassword.isValidPassword(passwordRegexp)) {
                changePasswordFragmentListener.onConfirmPasswordWrongFormat()
                isValid = false
            }
            else {
                if (confirmPassword != newPassword) {
                    changePasswordFragmentListener.onConfirmPasswordNotMatchWithNewPassword()
                    isValid = false
                }
                else {
                    changePasswordFragmentListener.onConfirmPasswordOk()
                }
            }
        }

        // The return value reports only whether validation passed. Whether the server accepted the
        // change arrives later through the listener.
        if (isValid) {
            changePassword(currentPassword = currentPassword, newPassword = newPassword)
        }

        return isValid
    }

    private fun changePassword(currentPassword : String, newPassword : String) {
        if (fragmentData.silentLoginNeeded) {
            silentLoginRequest(currentPassword, newPassword)
        }
        else {
            changePasswordRequest(currentPassword, newPassword)
        }
    }

    private fun changePasswordRequest(currentPassword : String, newPassword: String) {
        // A non-null genericResult counts as success, and on failure the message may be null when
        // passed to the listener.
        loginRepository.changePassword(currentPassword, newPassword) { genericResult, message ->
            if (genericResult != null) {
                changePasswordFragmentListener.onPasswordChangedSuccessfully()
            }
            else {
                changePasswordFragmentListener.onPasswordChangeError(message)
            }
        }
    }

    private fun silentLoginRequest(currentPassword: String, newPassword: String) {
        // The login uses the password stored in fragmentData, not the currentPassword typed into
        // the form. If this login fails, the change request is never sent.
        loginRepository.sendClassicLoginData(
            fragmentData.email,
            fragmentData.password
        ) { loginResult, message ->
            if (loginResult != null) {
                changePasswordRequest(currentPassword = currentPassword, newPassword = newPassword)
            }
            else {
                changePasswordFragmentListener.onPasswordChangeError(message)
            }
        }
    }
}
