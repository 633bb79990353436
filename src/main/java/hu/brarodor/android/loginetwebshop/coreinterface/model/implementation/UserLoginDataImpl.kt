/*
 * Packs a username and password into a Parcel as two strings. The Creator must read them in the
 * same order they were written, username first and then password.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.UserLoginData

data class UserLoginDataImpl(
        override val username: String? = null,
        override val password: String? = null
) : Parcelable, UserLoginData {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(username)
        writeString(password)
    }

    class Creator : Parcelable.Creator<UserLoginDataImpl> {
        /**
         * Both fields are nullable, so a null written for either one comes back as null.
         */
        override fun createFromParcel(source: Parcel): UserLoginDataImpl = UserLoginDataImpl(
                source.readString(),
                source.readString()
        )

        override fun newArray(size: Int): Array<UserLoginDataImpl?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLoginDataImpl> = Creator()
    }
}
