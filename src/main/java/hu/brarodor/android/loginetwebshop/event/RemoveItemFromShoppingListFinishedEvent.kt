/*
 * Carries a list id, but as a plain class its equality is by reference only.
 */
package hu.brarodor.android.loginetwebshop.event

class RemoveItemFromShoppingListFinishedEvent(val listId: String)
