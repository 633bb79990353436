/*
 * Holds an optional picture URL and moves it through an Android Parcel as a single nullable
 * string.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreUserPicture(val imageUrl: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoreUserPicture> {
            // Reads back the one string that writeToParcel wrote, so a null URL stays null.
            override fun createFromParcel(parcel: Parcel) = CoreUserPicture(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<CoreUserPicture>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageUrl)
    }
}
