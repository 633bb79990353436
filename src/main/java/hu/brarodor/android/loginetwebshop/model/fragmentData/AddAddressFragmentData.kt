/*
 * Passes an AddressesOrigin between fragments through a Parcel. It writes the name of the enum
 * constant and rebuilds the constant with valueOf when read.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.enumeration.origin.AddressesOrigin

data class AddAddressFragmentData(val addressesOrigin: AddressesOrigin): Parcelable {

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressesOrigin.name)
    }

    companion object CREATOR : Parcelable.Creator<AddAddressFragmentData> {
        override fun createFromParcel(parcel: Parcel): AddAddressFragmentData {
            // The !! throws if the name string is missing, and valueOf throws if the name matches
            // no AddressesOrigin constant.
            return AddAddressFragmentData(AddressesOrigin.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<AddAddressFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
