/*
 * Data class holding one String order id, compared by value.
 */
package hu.brarodor.android.loginetwebshop.event

data class OrderDeletedEvent(val orderId: String)
