/*
 * Carries one Float elevation; no range check here, so any float value is accepted.
 */
package hu.brarodor.android.loginetwebshop.event.base

data class UpdateBottomNavigationElevationEvent(val elevation: Float)
