/*
 * Holds a sort option as a name/value string pair that can cross Android parcels. writeToParcel
 * writes name then value, and CREATOR reads them back in that order.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreSortOption(
    var name: String? = null,
    var value: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreSortOption> {
        /**
         * Both strings have the same type, so swapping the read order compiles fine but silently
         * exchanges name and value.
         */
        override fun createFromParcel(parcel: Parcel): CoreSortOption {
            return CoreSortOption(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CoreSortOption?> {
            return arrayOfNulls(size)
        }
    }
}
