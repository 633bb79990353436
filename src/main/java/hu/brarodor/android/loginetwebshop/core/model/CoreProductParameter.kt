/*
 * Carries a named product parameter, with an optional description and image link, across Android
 * parcels. The four strings are written in field order and read back by CREATOR in that same
 * order.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreProductParameter (
    var name: String,
    var value: String,
    var description: String? = null,
    var imageUrl: String? = null
): Parcelable {
    companion object CREATOR: Parcelable.Creator<CoreProductParameter> {
        override fun createFromParcel(parcel: Parcel): CoreProductParameter {
            // Name and value are read with a non-null assertion, so a null in either of the first
            // two slots throws here.
            return CoreProductParameter(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<CoreProductParameter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
    }
}
