/*
 * Single plain constant, NAVIGATION, the only value of this type.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class DateSelectorNavigationAction {
    NAVIGATION
}
