/*
 * Carries the addresses screen's setup as a Parcelable. writeToParcel stores both enums by name
 * and the flag as an int, and CREATOR reads them back in that same order, so a new field must sit
 * at the same position in both methods.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.enumeration.AddressesFragmentType
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddressesOrigin

data class AddressesFragmentData(
    val addressesOrigin: AddressesOrigin,
    val addressesFragmentType: AddressesFragmentType,
    val needTitleBar: Boolean = true,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressesOrigin.name)
        parcel.writeString(addressesFragmentType.name)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (needTitleBar) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressesFragmentData> {
        override fun createFromParcel(parcel: Parcel): AddressesFragmentData {
            // valueOf throws IllegalArgumentException if a stored name matches no enum constant.
            return AddressesFragmentData(
                AddressesOrigin.valueOf(parcel.readString()!!),
                AddressesFragmentType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AddressesFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
