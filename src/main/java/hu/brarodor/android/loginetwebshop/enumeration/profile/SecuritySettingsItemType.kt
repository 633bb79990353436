/*
 * Two constants with no extra data, PASSWORD at ordinal zero, FINGERPRINT at one.
 */
package hu.brarodor.android.loginetwebshop.enumeration.profile

enum class SecuritySettingsItemType {
    PASSWORD,
    FINGERPRINT
}
