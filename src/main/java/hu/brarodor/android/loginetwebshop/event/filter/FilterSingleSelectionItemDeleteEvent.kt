/*
 * Both the filter id and the name are nullable, so either may be null.
 */
package hu.brarodor.android.loginetwebshop.event.filter

data class FilterSingleSelectionItemDeleteEvent(
    val filterId: String?,
    val filterName: String?
)
