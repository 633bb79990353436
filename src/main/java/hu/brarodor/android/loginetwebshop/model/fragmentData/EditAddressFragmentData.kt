/*
 * Carries the address id, its selected state and the origin of the address list to the edit
 * address fragment as a Parcelable. The fields are written and read back in the same fixed order.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.enumeration.origin.AddressesOrigin

/**
 * Fragment data object needed for the edit address fragment
 */
data class EditAddressFragmentData(
    /** Id of the address */
    val id: String,
    /** Flag to show whether the address is selected */
    val isSelected: Boolean,
    /** Addresses origin */
    val addressesOrigin: AddressesOrigin
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            // The flag is stored as an int, 1 for true and 0 for false. createFromParcel treats
            // any non-zero value as true.
            writeInt(if (isSelected) 1 else 0)
            writeString(addressesOrigin.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<EditAddressFragmentData> {
        override fun createFromParcel(parcel: Parcel): EditAddressFragmentData {
            return EditAddressFragmentData(
                parcel.readString()!!,
                parcel.readInt() != 0,
                AddressesOrigin.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<EditAddressFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
