/*
 * Holds four optional text fields as an Item and lets Android carry them in a Parcel.
 * writeToParcel writes the fields in declaration order and CREATOR reads them back in that same
 * order, so the two must change together.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Item

data class ItemImpl(
    override var name: String? = null,
    override var value: String? = null,
    override var iconName: String? = null,
    override var iconUrl: String? = null
) : Parcelable, Item {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(value)
            writeString(iconName)
            writeString(iconUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemImpl> {
            override fun createFromParcel(parcel: Parcel) =
                with(parcel) {
                    // Arguments are positional and match the write order, and any of them may come
                    // back null.
                    ItemImpl(readString(), readString(), readString(), readString())
                }

            override fun newArray(size: Int) = arrayOfNulls<ItemImpl?>(size)
        }
    }
}
