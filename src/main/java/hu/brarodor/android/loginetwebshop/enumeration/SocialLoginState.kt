/*
 * Three constants, ENABLED, DISABLED and NOT_IMPLEMENTED, with no attached data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class SocialLoginState {
    ENABLED,
    DISABLED,
    NOT_IMPLEMENTED
}
