/*
 * Describes one selectable payment method: a required id plus an optional type, name, price and
 * description, all mutable and parcelable.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.PaymentMethodType
import hu.brarodor.android.loginetwebshop.coreinterface.model.PaymentMethod
import hu.brarodor.android.loginetwebshop.coreinterface.model.Price

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethodImpl(
    override var paymentId: String,
    override var paymentType: PaymentMethodType? = null,
    override var name: String? = null,
    override var price: Price? = null,
    override var description: String? = null) : PaymentMethod, Parcelable
