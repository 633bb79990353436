/*
 * Two constants with no extra data, SPLASH_SCREEN at ordinal zero, MAIN_ACTIVITY at one.
 */
package hu.brarodor.android.loginetwebshop.enumeration.origin

enum class MaintenanceOrigin {
    SPLASH_SCREEN,
    MAIN_ACTIVITY
}
