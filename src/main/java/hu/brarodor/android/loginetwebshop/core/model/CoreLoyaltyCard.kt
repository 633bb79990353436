/*
 * Holds a loyalty card code, optional points and an optional card type, and copies them into and
 * out of an Android Parcel with a presence marker for the nullable Int.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreLoyaltyCard(
    var code: String = "",
    var points: Int? = null,
    var cardType: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points!!)
        }
        parcel.writeString(cardType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreLoyaltyCard> {
        override fun createFromParcel(parcel: Parcel): CoreLoyaltyCard {
            return CoreLoyaltyCard(parcel)
        }

        override fun newArray(size: Int): Array<CoreLoyaltyCard?> {
            return arrayOfNulls(size)
        }
    }
}
