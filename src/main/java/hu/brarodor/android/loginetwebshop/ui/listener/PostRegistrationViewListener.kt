/*
 * Callbacks reporting the password format check and whether the confirm password matches.
 */
package hu.brarodor.android.loginetwebshop.ui.listener

interface PostRegistrationViewListener {
    fun onPasswordOk()
    fun onPasswordWrongFormat()
    fun onConfirmPasswordOk()
    fun onPasswordsNotTheSame()
}
