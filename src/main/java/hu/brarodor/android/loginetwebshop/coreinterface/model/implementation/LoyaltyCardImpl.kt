/*
 * Holds a loyalty card's code, point count and optional card type, and passes them through a
 * Parcel. The fields are written as string, int, string, and CREATOR must read them back in that
 * order.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.LoyaltyCard

data class LoyaltyCardImpl(
    override var code: String = "",
    override var points: Int = 0,
    override var cardType: String? = null
) : Parcelable, LoyaltyCard {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(points)
        parcel.writeString(cardType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoyaltyCardImpl> {
            override fun createFromParcel(parcel: Parcel): LoyaltyCardImpl {
                // The code is non-null, so the !! throws on a null string, while cardType may be
                // null.
                return with(parcel) { LoyaltyCardImpl(readString()!!, readInt(), readString()) }
            }

            override fun newArray(size: Int) = arrayOfNulls<LoyaltyCardImpl>(size)
        }
    }
}
