/*
 * Holds one optional key-value pair of payment transfer data, with equality and hashing written by
 * hand over both fields.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.PaymentTransferData

import kotlinx.parcelize.Parcelize

@Parcelize
class PaymentTransferDataImpl(
    override val key: String? = null,
    override val value: String? = null
) : PaymentTransferData, Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only instances of exactly this class can be equal, so another PaymentTransferData
        // implementation with the same key and value is not.
        if (javaClass != other?.javaClass) return false

        other as PaymentTransferData

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
}
