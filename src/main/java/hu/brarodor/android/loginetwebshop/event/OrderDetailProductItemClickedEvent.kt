/*
 * Data class holding one String item id, compared by value.
 */
package hu.brarodor.android.loginetwebshop.event

data class OrderDetailProductItemClickedEvent(val itemId: String)
