/*
 * Holds eleven optional string parts of an address and writes them to a Parcel one after another,
 * with no flags or counts of its own. The CREATOR reads them back by position, so the constructor
 * argument order must match the write order exactly. Adding, removing or swapping a field on one
 * side only shifts every later value into the wrong property. Null strings survive the round trip
 * because writeString and readString both carry null.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreAddressDetails(
    var district: String? = null,
    var streetType: String? = null,
    var streetName: String? = null,
    var streetNo: String? = null,
    var building: String? = null,
    var staircase: String? = null,
    var floor: String? = null,
    var door: String? = null,
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var parcelNumber: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * CoreAddress calls this between its details presence flag and its coordinates flag, so these
     * eleven strings sit inside the parent's layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(district)
        parcel.writeString(streetType)
        parcel.writeString(streetName)
        parcel.writeString(streetNo)
        parcel.writeString(building)
        parcel.writeString(staircase)
        parcel.writeString(floor)
        parcel.writeString(door)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(parcelNumber)
    }

    companion object CREATOR : Parcelable.Creator<CoreAddressDetails>{
        override fun createFromParcel(parcel: Parcel): CoreAddressDetails = CoreAddressDetails(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<CoreAddressDetails?> = arrayOfNulls(size)
    }


}
