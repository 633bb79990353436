/*
 * Checks and stores a PIN code through SharedPreferencesManager, alongside fixed length and
 * attempt-limit values.
 */
package hu.brarodor.android.loginetwebshop.viewModel.dialog

import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager

object LoginDialogViewModel {

    /**
     * Exact string comparison with the stored value.
     */
    fun isPinCodeCorrect(pinCode: String) = pinCode == SharedPreferencesManager.pinCode

    fun savePinCode(pinCode: String) {
        SharedPreferencesManager.pinCode = pinCode
    }

    val pinCodeLength: Int = 4
    val attemptLimit: Int = 3
}
