/*
 * Represents a loyalty point entry with a description, an amount and points, and moves it through
 * a Parcel in that field order. It is a plain class, so equality and hashing are written by hand
 * over the same three fields.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.LoyaltyPoint

class LoyaltyPointImpl(
    override var description: String? = null,
    override var amount: Int = 0,
    override var points: Int = 0
) : Parcelable,
    LoyaltyPoint {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class must match exactly, so a subclass or another LoyaltyPoint implementation is
        // never equal to this one.
        if (other?.javaClass != javaClass) return false
        other as LoyaltyPoint
        return description == other.description && amount == other.amount && points == other.points
    }

    override fun hashCode(): Int {
        // A null description counts as 0. For example, with a null description, amount 2 and
        // points 3, the steps give 2 and then 2*31+3, which is 65.
        var result = description?.hashCode() ?: 0
        result = 31 * result + amount
        result = 31 * result + points

        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(description)
            writeInt(amount)
            writeInt(points)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LoyaltyPointImpl> {
            // The reads follow the write order of string, int, int, and the description may be
            // null.
            override fun createFromParcel(parcel: Parcel) =
                with(parcel) { LoyaltyPointImpl(readString(), readInt(), readInt()) }

            override fun newArray(size: Int) = arrayOfNulls<LoyaltyPointImpl?>(size)
        }
    }
}
