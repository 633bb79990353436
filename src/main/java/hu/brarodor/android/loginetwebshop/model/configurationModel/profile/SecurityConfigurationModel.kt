/*
 * Holds three read-only flags for the password, fingerprint and post-registration dialog settings.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.profile

data class SecurityConfigurationModel(
        val isPasswordProtectionEnabled: Boolean,
        val isFingerprintProtectionEnabled: Boolean,
        val isAllowingDialogNeededAfterRegistration: Boolean)
