/*
 * Builds the pin code and fingerprint toggle rows for the security settings screen and stores the
 * user's on/off choices in shared preferences. Each row getter returns null when that feature is
 * off in the security configuration, so the caller can leave the row out. The fingerprint row also
 * needs a Context to check device support. The switch state in each row is read from
 * SharedPreferencesManager when the row is built, so rows built after a change method show the new
 * value.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.enumeration.profile.SecuritySettingsItemType
import hu.brarodor.android.loginetwebshop.model.itemModel.SecuritySettingsItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.FingerprintUtil

class SecuritySettingsViewModel : ViewModel() {

    /**
     * Fetched once per ViewModel instance and used by both row getters.
     */
    private val securityConfig = ConfigurationManager.getSecurityConfiguration()

    fun getPinCodeItemModel(): SecuritySettingsItemModel? =
            if (securityConfig.isPasswordProtectionEnabled) {
                SecuritySettingsItemModel(SecuritySettingsItemType.PASSWORD,
                        R.drawable.lock,
                        R.string.security_pin_code,
                        SharedPreferencesManager.isPinCodeAuthenticationOn)
            }
            else {
                null
            }

    fun getFingerprintItemModel(context: Context): SecuritySettingsItemModel? {
        val fingerprintManagerCompat = FingerprintManagerCompat.from(context)

        // The row appears only when the device supports fingerprint authentication and the
        // configuration enables it. If either check fails, the result is null.
        return if (FingerprintUtil.isFingerprintAuthenticationPossible(fingerprintManagerCompat) && securityConfig.isFingerprintProtectionEnabled) {
            SecuritySettingsItemModel(SecuritySettingsItemType.FINGERPRINT,
                    R.drawable.fingerprint_icon,
                    R.string.security_touch_id,
                    SharedPreferencesManager.isFingerprintAuthenticationOn)
        }
        else {
            null
        }
    }

    /**
     * Only stores the flag; no PIN is set or checked here.
     */
    fun changePinCodeAuthenticationState(state: Boolean) {
        SharedPreferencesManager.setPinCodeAuthentication(state)
    }

    fun changeFingerprintAuthenticationState(state: Boolean) {
        SharedPreferencesManager.setFingerprintAuthentication(state)
    }

    /**
     * Reads the stored flag directly, whatever the configuration says about password protection.
     */
    fun isPinCodeAuthenticationActive(): Boolean =
            SharedPreferencesManager.isPinCodeAuthenticationOn
}
