/*
 * Plain class holding an Int position and a String card id, with identity-based equality.
 */
package hu.brarodor.android.loginetwebshop.event

class CreditCardDeleteEvent(val position: Int, val cardId: String)
