/*
 * Switches for two analytics backends, both off unless set explicitly.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel

data class AnalyticsConfigurationModel(
    val isFirebaseEnabled: Boolean = false,
    val isFacebookEnabled: Boolean = false
)
