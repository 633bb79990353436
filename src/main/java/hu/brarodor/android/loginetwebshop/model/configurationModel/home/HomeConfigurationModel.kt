/*
 * Wraps the entries in a java.util.ArrayList, which stays mutable after construction.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.home

import java.util.ArrayList

data class HomeConfigurationModel(val homeConfigurationItemModels: ArrayList<HomeConfigurationItemModel>)
