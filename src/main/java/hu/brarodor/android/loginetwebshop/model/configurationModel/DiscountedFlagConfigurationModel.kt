/*
 * Single switch for showing a calculated discount percent, off by default.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel

data class DiscountedFlagConfigurationModel(
    val isCalculatedPercentEnabled: Boolean = false
)
