/*
 * Holds a single required flag that turns app rating on or off.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel

data class AppRatingConfigurationModel(val isAppRatingEnabled: Boolean)
