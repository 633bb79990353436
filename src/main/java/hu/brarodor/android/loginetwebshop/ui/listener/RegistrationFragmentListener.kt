/*
 * Callbacks for a registration form: pass or fail results for email, password, names, phone, terms
 * and loyalty card, plus the final outcome.
 */
package hu.brarodor.android.loginetwebshop.ui.listener

interface RegistrationFragmentListener {
    fun emailOk()
    fun emailFormatError()
    fun emailEmpty()
    fun onEmailIsTaken()
    fun onPasswordOk()
    fun onPasswordWrongFormat()
    fun onConfirmPasswordOk()
    fun onPasswordsNotTheSame()
    fun onFirstNameEmpty()
    fun onFirstNameOk()
    fun onLastNameEmpty()
    fun onLastNameOk()
    fun onPhoneNumberError()
    fun onPhoneOk()
    fun onTermsAndConditionNotAccepted()
    fun onSuccessfulRegistration()
    fun onRegistrationError(error: String)
    fun loyaltyCardError(error: String)
    fun loyaltyCardFormatError()
}
