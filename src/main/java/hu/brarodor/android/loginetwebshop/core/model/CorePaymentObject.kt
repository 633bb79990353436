/*
 * Holds an optional url, value and cardId, and lets them cross an Android Parcel. writeToParcel
 * writes the three strings in a fixed order, and the Creator reads them back in that same order,
 * so the two sides must change together.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CorePaymentObject(
    var url: String? = null,
    var value: String? = null,
    var cardId: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(value)
        out.writeString(cardId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CorePaymentObject> = Creator()
    }

    class Creator : Parcelable.Creator<CorePaymentObject> {

        /**
         * Values are read by position as url, value, then cardId, matching the write order. A null
         * written by writeString reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): CorePaymentObject {
            return CorePaymentObject(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CorePaymentObject?> {
            return arrayOfNulls(size)
        }
    }
}
