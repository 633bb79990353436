/*
 * Empty class with no fields, so an instance carries meaning only through its type.
 */
package hu.brarodor.android.loginetwebshop.event.filter

class FilterSortOptionDeleteEvent
