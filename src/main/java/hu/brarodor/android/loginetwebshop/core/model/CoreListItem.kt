/*
 * Wraps a single non-null variant id string and moves it into and out of an Android Parcel.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreListItem(
    val variantId: String = ""
) : Parcelable {
    /**
     * The !! throws a NullPointerException if the parcel holds a null string; writeToParcel writes
     * only the non-null variantId, which defaults to an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(variantId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreListItem> {
        override fun createFromParcel(parcel: Parcel): CoreListItem {
            return CoreListItem(parcel)
        }

        override fun newArray(size: Int): Array<CoreListItem?> {
            return arrayOfNulls(size)
        }
    }
}
