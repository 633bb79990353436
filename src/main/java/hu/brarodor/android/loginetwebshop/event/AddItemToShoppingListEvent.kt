/*
 * Immutable payload with one list id; data class equality compares that id.
 */
package hu.brarodor.android.loginetwebshop.event

data class AddItemToShoppingListEvent(val listId: String)
