/*
 * Carries one list id string, and instances with the same list id are equal.
 */
package hu.brarodor.android.loginetwebshop.event

data class RemoveItemFromShoppingListEvent(val listId: String)
