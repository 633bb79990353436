/*
 * Plain class holding a list id; two instances are equal only if identical.
 */
package hu.brarodor.android.loginetwebshop.event

class AddItemToShoppingListFinishedEvent(val listId: String)
