/*
 * Holds an item id and a variant id; as a plain class, it has no value equality.
 */
package hu.brarodor.android.loginetwebshop.event.cart

class RemoveCartItemClickedEvent(val itemId: String, val variantId: String)
