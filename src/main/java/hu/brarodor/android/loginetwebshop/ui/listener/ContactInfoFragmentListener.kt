/*
 * Callbacks for a contact info form: pass or fail results for the name, email, phone and VAT code
 * checks, plus whether the save succeeded or failed with an error.
 */
package hu.brarodor.android.loginetwebshop.ui.listener

interface ContactInfoFragmentListener {
    fun onFirstNameOk()
    fun onFirstNameError()
    fun onLastNameOk()
    fun onLastNameError()
    fun onEmailOk()
    fun onEmailError()
    fun onPhoneOk()
    fun onPhoneError()
    fun onContactInfoSaved()
    fun onContactInfoSaveError(error: String)
    fun onVatCodeError()
    fun onVatCodeOk()
    fun onVatCodeFormatError()
}
