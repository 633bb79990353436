/*
 * Data class pairing an error String that may be null with an isCartAdditionAvailable flag.
 */
package hu.brarodor.android.loginetwebshop.event

data class OrderDetailAddedAllToCartEvent(val error: String?, val isCartAdditionAvailable: Boolean)
