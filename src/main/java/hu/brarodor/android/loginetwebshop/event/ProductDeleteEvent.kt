/*
 * Plain class holding a String list id and a String variant id, with identity-based equality.
 */
package hu.brarodor.android.loginetwebshop.event

class ProductDeleteEvent(val listId: String, val variantId: String)
