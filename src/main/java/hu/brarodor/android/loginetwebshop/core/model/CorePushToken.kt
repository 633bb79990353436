/*
 * Wraps an optional push token so it can pass through an Android parcel as a single string slot; a
 * null token is written and read back as null.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CorePushToken (
    val token: String? = null
) : Parcelable {

    companion object CREATOR: Parcelable.Creator<CorePushToken> {
        override fun createFromParcel(parcel: Parcel): CorePushToken {
            return CorePushToken(parcel.readString())
        }

        override fun newArray(size: Int): Array<CorePushToken?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }
}
