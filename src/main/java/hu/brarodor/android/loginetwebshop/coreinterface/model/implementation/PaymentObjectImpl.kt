/*
 * Holds the optional url, value and card id of a payment's data as a mutable Parcelable data
 * class, all null by default.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.PaymentObject

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentObjectImpl(
    override var url: String? = null,
    override var value: String? = null,
    override var cardId: String? = null
) : PaymentObject, Parcelable
