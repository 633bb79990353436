/*
 * Callbacks for an email-first login step: the email check results, then whether the email is
 * registered, unregistered or free to use.
 */
package hu.brarodor.android.loginetwebshop.ui.listener

interface LoginFragmentListener {
    fun emailOk()
    fun emailEmpty()
    fun emailFormatError()
    fun emailError(errorMessage: String)
    fun unregisteredEmail()
    fun emailExist(email: String)
    fun emailExistToForgottenPassword(email: String)
    fun emailAvailable(email: String)
}
