/*
 * Plain class holding a String item id and a String variant id, with identity-based equality.
 */
package hu.brarodor.android.loginetwebshop.event

class ProductSelectedEvent(val itemId: String, val variantId: String)
