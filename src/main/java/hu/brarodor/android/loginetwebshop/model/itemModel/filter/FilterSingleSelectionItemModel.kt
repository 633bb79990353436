/*
 * Describes one choosable value of a filter as a list item whose selection flag can change in
 * place.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.filter

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

data class FilterSingleSelectionItemModel(
    val filterId: String,
    val filterName: String,
    val filterValue: String,
    var isSelected: Boolean,
): BaseItemModel()
