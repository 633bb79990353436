/*
 * Wraps one variant id as a ListItem that can travel in a Parcel, written and read back as a
 * single string.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.ListItem

data class ListItemImpl @JvmOverloads constructor(override val variantId: String = "") : Parcelable, ListItem {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(variantId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ListItemImpl> {
            // The !! throws if the parcel holds a null string in this position.
            override fun createFromParcel(parcel: Parcel) =
                with(parcel) { ListItemImpl(readString()!!) }

            override fun newArray(size: Int) = arrayOfNulls<ListItemImpl?>(size)
        }
    }
}
