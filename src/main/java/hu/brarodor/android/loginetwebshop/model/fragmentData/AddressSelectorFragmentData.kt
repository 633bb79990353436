/*
 * Passes an AddressSelectorFragmentType between fragments, storing the name of the enum constant
 * in the parcel and restoring the constant with valueOf.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.enumeration.AddressSelectorFragmentType

data class AddressSelectorFragmentData(
    val addressSelectorFragmentType: AddressSelectorFragmentType
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressSelectorFragmentType.name)
    }

    companion object CREATOR : Parcelable.Creator<AddressSelectorFragmentData> {
        override fun createFromParcel(parcel: Parcel): AddressSelectorFragmentData {
            // The !! throws on a missing string, and valueOf throws when the name matches no
            // AddressSelectorFragmentType constant.
            return AddressSelectorFragmentData(AddressSelectorFragmentType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<AddressSelectorFragmentData?> {
            // arrayOfNulls returns an array of the requested size with every slot null, as
            // Parcelable.Creator expects.
            return arrayOfNulls(size)
        }
    }
}
