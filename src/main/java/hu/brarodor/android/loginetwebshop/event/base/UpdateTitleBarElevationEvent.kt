/*
 * Carries one Float elevation, stored as given and compared by value as a data class.
 */
package hu.brarodor.android.loginetwebshop.event.base

data class UpdateTitleBarElevationEvent(val elevation: Float)
