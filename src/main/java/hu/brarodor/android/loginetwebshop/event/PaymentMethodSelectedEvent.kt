/*
 * Data class wrapping a PaymentMethod that may be null, compared by value.
 */
package hu.brarodor.android.loginetwebshop.event

import hu.brarodor.android.loginetwebshop.coreinterface.model.PaymentMethod

data class PaymentMethodSelectedEvent(val selectedPaymentMethod: PaymentMethod?)
