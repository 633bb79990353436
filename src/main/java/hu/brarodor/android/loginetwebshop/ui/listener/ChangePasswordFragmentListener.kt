/*
 * Callbacks for a password change form: one outcome for each check on the current, new and confirm
 * password fields, plus the success or failure of the change itself.
 */
package hu.brarodor.android.loginetwebshop.ui.listener

interface ChangePasswordFragmentListener {
    fun onPasswordChangedSuccessfully()
    fun onPasswordChangeError(errorMessage: String?)
    fun onConfirmPasswordOk()
    fun onConfirmPasswordEmpty()
    fun onConfirmPasswordNotMatchWithNewPassword()
    fun onConfirmPasswordWrongFormat()
    fun onNewAndOldPasswordAreTheSame()
    fun onNewPasswordOk()
    fun onNewPasswordEmpty()
    fun onNewPasswordWrongFormat()
    fun onCurrentPasswordEmpty()
    fun onCurrentPasswordOk()
}
