/*
 * Immutable payload with one variant id; data class equality compares that id.
 */
package hu.brarodor.android.loginetwebshop.event

data class AddToShoppingListFromProductListEvent(val variantId: String)
