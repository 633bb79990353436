/*
 * Callbacks for a profile edit form: pass or fail results for name, email, phone and VAT code,
 * plus the outcome of uploading personal info.
 */
package hu.brarodor.android.loginetwebshop.ui.listener

interface EditProfileFragmentListener {
    fun onFirstNameOk()
    fun onFirstNameError()
    fun onLastNameOk()
    fun onLastNameError()
    fun onPersonalInfoUploaded()
    fun onPersonalInfoUploadError(error: String)
    fun onEmailOk()
    fun onEmailError()
    fun onPhoneOk()
    fun onPhoneError()
    fun onVatCodeError()
    fun onVatCodeOk()
    fun onVatCodeFormatError()
}
