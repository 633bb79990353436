/*
 * Holds one payment method id, and the data class gives it value-based equality.
 */
package hu.brarodor.android.loginetwebshop.event

data class SelectPaymentMethodEvent(val paymentMethodId: String)
