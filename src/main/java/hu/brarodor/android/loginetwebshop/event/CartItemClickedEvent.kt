/*
 * Plain class holding an item id; two instances are equal only if identical.
 */
package hu.brarodor.android.loginetwebshop.event

class CartItemClickedEvent(val itemId: String)
