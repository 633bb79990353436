/*
 * Carries a list's name and userMade flag through a Parcel. The writer stores userMade as 1 or 0,
 * and the Creator reads the string and then the int in the same order. Any nonzero int reads back
 * as true.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.UserListParameter

data class UserListParameterImpl(
        override val name: String? = null,
        override val userMade: Boolean = false
) : Parcelable, UserListParameter {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt((if (userMade) 1 else 0))
    }

    class Creator : Parcelable.Creator<UserListParameterImpl> {
        override fun createFromParcel(source: Parcel): UserListParameterImpl = UserListParameterImpl(
                source.readString(),
                source.readInt() != 0
        )

        override fun newArray(size: Int): Array<UserListParameterImpl?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserListParameterImpl> = Creator()
    }
}
