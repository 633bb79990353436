/*
 * Holds a filter id, value and name as three non-null strings compared by value.
 */
package hu.brarodor.android.loginetwebshop.event.filter

data class FilterCheckboxItemSelectedEvent(
    val filterId: String,
    val filterValue: String,
    val filterName: String
)
