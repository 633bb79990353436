/*
 * Callbacks for a forgotten password form: results of the email checks, an unknown email, a sent
 * email, or an error message.
 */
package hu.brarodor.android.loginetwebshop.ui.listener

interface ForgottenPasswordFragmentListener {

    fun emailOk()
    fun emailError()
    fun emailEmpty()
    fun emailFormatError()
    fun unregisteredEmail()
    fun emailSent()
    fun error(errorMessage: String)
}
