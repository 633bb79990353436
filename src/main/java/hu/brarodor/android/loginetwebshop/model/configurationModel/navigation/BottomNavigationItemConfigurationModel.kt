/*
 * Describes one bottom navigation item: icon and title as strings, an indicator flag and its
 * navigation type.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.navigation

import hu.brarodor.android.loginetwebshop.enumeration.BottomNavigationType

data class BottomNavigationItemConfigurationModel(
    val iconRes: String,
    val titleTextRes: String,
    val isIndicatorNeeded: Boolean,
    val bottomNavigationType: BottomNavigationType
)
