/*
 * Describes one sort option as a list item, pairing a name and a value with a SortType order.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.filter

import hu.brarodor.android.loginetwebshop.coreinterface.enums.SortType
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

/**
 * Options start unselected unless the caller passes isSelected, which can also be changed in place
 * later.
 */
data class SortOptionItemModel(
    val sortOptionName: String,
    val sortOptionValue: String,
    val sortOptionOrderValue: SortType,
    var isSelected: Boolean = false
): BaseItemModel()
