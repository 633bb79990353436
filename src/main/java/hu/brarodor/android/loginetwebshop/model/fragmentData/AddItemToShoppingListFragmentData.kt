/*
 * Passes a variant id between fragments by writing it as a single Parcel string and reading it
 * back.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

data class AddItemToShoppingListFragmentData(
    val variantId: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(variantId)
    }

    companion object CREATOR : Parcelable.Creator<AddItemToShoppingListFragmentData> {
        override fun createFromParcel(parcel: Parcel): AddItemToShoppingListFragmentData {
            // Because variantId is non-nullable, the !! turns a null read into an exception.
            return AddItemToShoppingListFragmentData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AddItemToShoppingListFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
