/*
 * Holds an optional name and url and copies both through an Android Parcel as two strings, name
 * first.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * This is not a data class, so equals compares identity rather than name and url.
 */
class CoreDownloadable(var name: String? = null, var url: String? = null) : Parcelable {
    /**
     * writeString accepts null, and readString returns it back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreDownloadable> {
        override fun createFromParcel(parcel: Parcel): CoreDownloadable {
            return CoreDownloadable(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CoreDownloadable?> {
            return arrayOfNulls<CoreDownloadable>(size)
        }
    }
}
