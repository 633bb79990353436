/*
 * Holds the label and on/off state of a discounted-only filter toggle.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.filter

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

data class FilterDiscountedOnlyItemModel(val name: String, val isSelected: Boolean) : BaseItemModel()
