/*
 * Fieldless plain class rather than a data class, so instances are equal only when identical.
 */
package hu.brarodor.android.loginetwebshop.event.filter

class FilterDiscountedOnlySelectedEvent()
