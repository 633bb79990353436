/*
 * Immutable shopping-list entry of id, name and userMade flag, compared by all three.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class ShoppingListItemModel(val id: String, val name: String, val userMade: Boolean)
