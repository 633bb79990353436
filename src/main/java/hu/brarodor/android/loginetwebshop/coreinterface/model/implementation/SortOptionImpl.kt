/*
 * Pairs a sort option's name and value, both nullable strings, and carries them through Android
 * Parcels. writeToParcel writes name then value, and the Parcel constructor, called by CREATOR,
 * must read them in that same order or the two would be swapped.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.SortOption

data class SortOptionImpl(
    override var name: String? = null,
    override var value: String? = null
) : SortOption, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
        ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SortOptionImpl> {
        override fun createFromParcel(parcel: Parcel): SortOptionImpl {
            return SortOptionImpl(parcel)
        }

        override fun newArray(size: Int): Array<SortOptionImpl?> {
            return arrayOfNulls(size)
        }
    }
}
