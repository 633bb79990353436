/*
 * Single plain constant, PROFILE, the only value of this type.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ChangePasswordNavigationAction {
    PROFILE
}
