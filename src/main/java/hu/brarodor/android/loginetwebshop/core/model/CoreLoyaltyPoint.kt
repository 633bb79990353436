package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One loyalty point line of the cart: what it is for and how many points it gives.
 */
data class CoreLoyaltyPoint(
    var description: String? = null,
    var amount: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreLoyaltyPoint> {
        override fun createFromParcel(parcel: Parcel): CoreLoyaltyPoint {
            return CoreLoyaltyPoint(parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<CoreLoyaltyPoint?> {
            return arrayOfNulls(size)
        }
    }
}
