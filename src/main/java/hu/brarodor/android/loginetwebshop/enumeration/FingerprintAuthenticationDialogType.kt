/*
 * Two plain constants: ON_START_AUTHENTICATION and SECURITY_SETTINGS_AUTHENTICATION, with no data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class FingerprintAuthenticationDialogType {
    ON_START_AUTHENTICATION,
    SECURITY_SETTINGS_AUTHENTICATION
}
