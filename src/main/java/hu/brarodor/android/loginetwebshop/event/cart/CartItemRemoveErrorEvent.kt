/*
 * Carries one item id string; as a data class, events with equal ids compare equal.
 */
package hu.brarodor.android.loginetwebshop.event.cart

data class CartItemRemoveErrorEvent(val itemId: String)
