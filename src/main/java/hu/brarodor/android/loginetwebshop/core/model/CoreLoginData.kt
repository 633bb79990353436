/*
 * Wraps one non-null access token string so it can be written to and restored from an Android
 * Parcel.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreLoginData(
    val accessToken: String
) : Parcelable {
    /**
     * readString returns String?, so !! is needed for the non-null property; a parcel whose first
     * value is a null string makes this throw a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreLoginData> {
        override fun createFromParcel(parcel: Parcel): CoreLoginData {
            return CoreLoginData(parcel)
        }

        override fun newArray(size: Int): Array<CoreLoginData?> {
            return arrayOfNulls(size)
        }
    }
}
