/*
 * Wraps one nullable code string and copies it into and out of an Android Parcel.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreLoyaltyCardData(
    var code: String? = null
) : Parcelable {
    /**
     * No !! is applied here, so a null code written by writeToParcel is restored as null rather
     * than throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreLoyaltyCardData> {
        override fun createFromParcel(parcel: Parcel): CoreLoyaltyCardData {
            return CoreLoyaltyCardData(parcel)
        }

        override fun newArray(size: Int): Array<CoreLoyaltyCardData?> {
            return arrayOfNulls(size)
        }
    }
}
