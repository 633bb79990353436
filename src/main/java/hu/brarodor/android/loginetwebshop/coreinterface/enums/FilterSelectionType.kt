/*
 * Five ways a filter can be selected, from checkbox to flag.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class FilterSelectionType {
    checkbox,
    range,
    singleSelection,
    dropdown,
    flag;
}
