/*
 * Describes a range filter as a list item, holding its full bounds, the currently chosen min and
 * max, and a currency label.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.filter

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

data class RangeFilterItemModel(
    val filterId: String,
    val filterName: String,
    val minValue: Float,
    val maxValue: Float,
    val selectedMinValue: Float,
    val selectedMaxValue: Float,
    val currency: String
): BaseItemModel()
