/*
 * Data class that bundles a filter id with one chosen value and that value's name.
 */
package hu.brarodor.android.loginetwebshop.event.filter

data class FilterSingleSelectionItemSelectedEvent(
    val filterId : String,
    val filterValue : String,
    val filterName : String
)
