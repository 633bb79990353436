/*
 * Holds a fee's id, title and required price, writing the two strings to an Android Parcel
 * followed by the price inline.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreFee(var id: String, var title: String, var price: CorePrice) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        price.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<CoreFee> {
        override fun createFromParcel(parcel: Parcel): CoreFee {
            // The price is read from wherever id and title end, and a null string read for either
            // of them throws at the !! check.
            return CoreFee(parcel.readString()!!, parcel.readString()!!, CorePrice.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CoreFee?> {
            return arrayOfNulls<CoreFee>(size)
        }
    }
}
