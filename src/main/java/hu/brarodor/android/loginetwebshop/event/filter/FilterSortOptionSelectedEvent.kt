/*
 * Data class that pairs a sort option's name and value with a SortType order value.
 */
package hu.brarodor.android.loginetwebshop.event.filter

import hu.brarodor.android.loginetwebshop.coreinterface.enums.SortType

data class FilterSortOptionSelectedEvent(
    val sortOptionName : String,
    val sortOptionValue : String,
    val sortOptionOrderValue : SortType
)
