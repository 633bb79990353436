/*
 * Describes one category node in a nestable tree, with its item count, click action and mutable
 * display state.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import hu.brarodor.android.loginetwebshop.enumeration.SubCategoriesItemClickAction

/**
 * Equality and hashCode include the var fields, so toggling isOpen changes equality.
 */
data class SubCategoriesItemModel(
    val categoryId: String,
    val categoryName: String,
    val count: Int,
    val children: ArrayList<SubCategoriesItemModel> = arrayListOf(),
    val subCategoriesItemClickAction: SubCategoriesItemClickAction,
    var isOpen: Boolean = false,
    var openedHeight: Int = 0,
    var isAnimationRunning: Boolean = false,
    var isOnlyDiscountedCategoriesAvailable: Boolean = false,
)
