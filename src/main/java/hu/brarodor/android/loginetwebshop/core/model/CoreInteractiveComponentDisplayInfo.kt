/*
 * Holds five mutable display fields and copies them into and out of an Android Parcel. Parcel
 * values carry no names, so the Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

class CoreInteractiveComponentDisplayInfo(
    var imageUrl: String? = null,
    var title: String? = null,
    var description: String? = null,
    var hasIntermediateScreen: Boolean = false,
    var intermediateCTATitle: String? = null
) : Parcelable {
    /**
     * Reads three strings, an int flag and then a string, matching writeToParcel; reordering
     * either side would shift every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(description)
        // The flag travels as an int, true as 1 and false as 0, and the constructor treats any
        // nonzero value as true.
        parcel.writeInt(if (hasIntermediateScreen) 1 else 0)
        parcel.writeString(intermediateCTATitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a static field of that name to
     * rebuild the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CoreInteractiveComponentDisplayInfo> {
        override fun createFromParcel(parcel: Parcel): CoreInteractiveComponentDisplayInfo {
            return CoreInteractiveComponentDisplayInfo(parcel)
        }

        override fun newArray(size: Int): Array<CoreInteractiveComponentDisplayInfo?> {
            return arrayOfNulls(size)
        }
    }

}
