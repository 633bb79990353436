/*
 * Carries only a filter name, with no id or value, unlike the selected counterpart.
 */
package hu.brarodor.android.loginetwebshop.event.filter

data class FilterCheckboxItemUnselectedEvent(
    val filterName: String
)
