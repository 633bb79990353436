/*
 * Four plain constants: EULA, PRIVACY_POLICY, DELIVERY_INFO and ABOUT.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ContactLinkActionType {
    EULA,
    PRIVACY_POLICY,
    DELIVERY_INFO,
    ABOUT
}
