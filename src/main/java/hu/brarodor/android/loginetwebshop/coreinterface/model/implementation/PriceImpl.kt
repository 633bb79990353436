/*
 * Stores a nett and gross amount with a currency, immutable and parcelable, and compares by value
 * against any Price implementation, not only this class.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Price

import kotlinx.parcelize.Parcelize

@Parcelize
class PriceImpl(
    override val nett: Double = 0.0,
    override val gross: Double = 0.0,
    override val currency: String = "") : Price, Parcelable {

    /**
     * Amounts are compared exactly, so prices that differ only by rounding, such as 0.1 + 0.2 and
     * 0.3, are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Price) return false
        if (this.nett != other.nett) return false
        if (this.gross != other.gross) return false

        return this.currency == other.currency
    }

    override fun hashCode(): Int {
        var result = nett.hashCode()
        result = 31 * result + gross.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }
}
