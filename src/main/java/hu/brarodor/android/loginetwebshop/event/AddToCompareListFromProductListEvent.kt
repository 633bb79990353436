/*
 * Immutable payload with one item id; data class equality compares that id.
 */
package hu.brarodor.android.loginetwebshop.event

data class AddToCompareListFromProductListEvent(val itemId: String)
