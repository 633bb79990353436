/*
 * Pairs a payment type with its payment data in an immutable data class; both fields default to
 * null, so an empty payment needs no arguments.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import hu.brarodor.android.loginetwebshop.coreinterface.enums.PaymentType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Payment
import hu.brarodor.android.loginetwebshop.coreinterface.model.PaymentObject

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentImpl(
    override val method: PaymentType? = null,
    override val data: PaymentObject? = null
) : Serializable, Payment
