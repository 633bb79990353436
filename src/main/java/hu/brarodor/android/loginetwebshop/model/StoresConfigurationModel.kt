/*
 * Configuration holding one switch for whether store details are enabled.
 */
package hu.brarodor.android.loginetwebshop.model

data class StoresConfigurationModel(
    val isStoreDetailEnabled: Boolean
)
