/*
 * Wraps a list of bottom navigation item configurations as one value.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.navigation

import java.util.ArrayList

data class BottomNavigationConfigurationModel(
    val bottomNavigationTabs: ArrayList<BottomNavigationItemConfigurationModel>
)
