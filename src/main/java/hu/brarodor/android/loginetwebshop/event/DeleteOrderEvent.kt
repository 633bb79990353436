/*
 * Plain class holding one String order id, with identity-based equality.
 */
package hu.brarodor.android.loginetwebshop.event

class DeleteOrderEvent(val orderId: String)
