/*
 * Carries one optional email value across Android parcels. writeToParcel stores it as a nullable
 * string, and CREATOR reads it back from the same position.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreSimpleValueBody(val email: String ? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreSimpleValueBody> {
        override fun createFromParcel(parcel: Parcel): CoreSimpleValueBody {
            // readString returns null when a null email was written, so an absent email survives
            // the round trip unchanged.
            return CoreSimpleValueBody(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CoreSimpleValueBody?> {
            return arrayOfNulls(size)
        }
    }
}
