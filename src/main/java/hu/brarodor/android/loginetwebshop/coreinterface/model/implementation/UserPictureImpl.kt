/*
 * Sends a single nullable image URL through a Parcel. The Creator reads back the one string that
 * writeToParcel wrote.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.UserPicture

data class UserPictureImpl(
        override val imageUrl: String? = null
) : Parcelable, UserPicture {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
    }

    class Creator : Parcelable.Creator<UserPictureImpl> {
        /**
         * A null imageUrl is written as a null string and restored as null.
         */
        override fun createFromParcel(source: Parcel): UserPictureImpl = UserPictureImpl(
                source.readString()
        )

        override fun newArray(size: Int): Array<UserPictureImpl?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPictureImpl> = Creator()
    }
}
