/*
 * Immutable display data for one main category cell, usable wherever a BaseItemModel is expected.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.categoryItems

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

/**
 * Only id is required; name and children default to empty strings, while imageUrl defaults to
 * null.
 */
data class MainCategoryCellItemModel(
    val id: String,
    val name: String? = "",
    val imageUrl: String? = null,
    val children: String? = "",
    val isChildrenEmpty: Boolean = false,
    val productCount: Int = 0,
    val isOnlyDiscountedCategoriesAvailable: Boolean = false,
    val isDiscounted: Boolean = false
) : BaseItemModel()
