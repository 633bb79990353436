/*
 * Holds one selectable filter value, keyed by filterId and shown with filterName and its selection
 * state.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.filter

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

data class FilterCheckboxItemModel(val filterId: String, val filterName: String, val filterValue: String, val isSelected: Boolean) : BaseItemModel()
