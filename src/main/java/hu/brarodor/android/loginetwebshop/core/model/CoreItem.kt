/*
 * Holds four nullable string fields as a data class, so equality and hashCode compare all four,
 * and copies them into and out of an Android Parcel in one fixed order.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreItem(
    var name: String? = null,
    var value: String? = null,
    var iconName: String? = null,
    var iconUrl: String? = null
) : Parcelable {
    /**
     * Each readString may return null, which the nullable parameters accept; the order must match
     * writeToParcel: name, value, iconName, iconUrl.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeString(iconName)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreItem> {
        override fun createFromParcel(parcel: Parcel): CoreItem {
            return CoreItem(parcel)
        }

        override fun newArray(size: Int): Array<CoreItem?> {
            return arrayOfNulls(size)
        }
    }
}
