/*
 * Holds an address of four optional strings plus optional nested details and coordinates, and
 * writes it to a Parcel in a fixed order that the CREATOR reads back in the same order. Before
 * each nested object comes an int flag, 0 for null and 1 for present, so the reader knows whether
 * to decode that object or skip to the next field.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreAddress(
    var ZIPCode: String? = null,
    var country: String? = null,
    var city: String? = null,
    var notes: String? = null,
    var addressDetails: CoreAddressDetails? = null,
    var coordinates: CoreCoordinate? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ZIPCode)
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeString(notes)
        if (addressDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            addressDetails!!.writeToParcel(parcel, flags)
        }
        if (coordinates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coordinates!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CoreAddress>{
        override fun createFromParcel(parcel: Parcel): CoreAddress = CoreAddress(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt()==0) null else CoreAddressDetails.CREATOR.createFromParcel(parcel),
            if(parcel.readInt()!=0) CoreCoordinate.CREATOR.createFromParcel(parcel) else null
        )
        override fun newArray(size: Int): Array<CoreAddress?> = arrayOfNulls(size)
    }


}
