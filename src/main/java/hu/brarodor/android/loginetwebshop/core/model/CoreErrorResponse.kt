/*
 * Wraps an optional error message and copies it through an Android Parcel as a single string.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreErrorResponse(val message: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreErrorResponse> {
        override fun createFromParcel(parcel: Parcel): CoreErrorResponse {
            // A null message round-trips as null, since readString returns what writeString
            // stored.
            return CoreErrorResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<CoreErrorResponse?> {
            return arrayOfNulls<CoreErrorResponse>(size)
        }
    }
}
