/*
 * Carries a flag key with optional name, icon, icon URL and colour strings, and copies them to and
 * from a Parcel in a fixed order.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreFlag(
    var flag: String = "",
    var name: String? = null,
    var iconUrl: String? = null,
    var icon: String? = null,
    var color: String? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoreFlag> {
            // Strings come back in write order, and flag is forced non-null with !!. This holds
            // because writeToParcel writes the non-null flag first.
            override fun createFromParcel(parcel: Parcel) = CoreFlag(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<CoreFlag>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flag)
        parcel.writeString(name)
        parcel.writeString(iconUrl)
        parcel.writeString(icon)
        parcel.writeString(color)
    }

}
