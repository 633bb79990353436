/*
 * Settings for main category screens: item type, screen count and search flag must be given, while
 * grid layout defaults to off with a gridCount of 1.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.lists

import hu.brarodor.android.loginetwebshop.enumeration.MainCategoryItemType

data class MainCategoriesConfigurationModel(
    val mainCategoryItemType: MainCategoryItemType,
    val numberOfMainCategoriesScreens: Int,
    val isSearchEnabledOnMainCategories: Boolean,
    val isGridLayoutNeeded: Boolean = false,
    val gridCount: Int = 1,
)
