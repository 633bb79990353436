/*
 * Passes one flag, whether the user has a loyalty card, to the edit loyalty card fragment through
 * a Parcel.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

/**
 * Fragment data object needed for the edit loyalty card fragment
 */
data class EditLoyaltyCardFragmentData(
    /** True if user has loyalty card */
    val hasCard: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Only an int is written, so true is stored as 1 and false as 0. createFromParcel
            // turns any non-zero int back into true.
            writeInt(if (hasCard) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<EditLoyaltyCardFragmentData> {
        override fun createFromParcel(parcel: Parcel): EditLoyaltyCardFragmentData {
            return EditLoyaltyCardFragmentData(
                hasCard = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EditLoyaltyCardFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
