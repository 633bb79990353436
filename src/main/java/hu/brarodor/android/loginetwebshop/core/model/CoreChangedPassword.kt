package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreChangedPassword(
        var password: String? = null,
        var oldPassword: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(password)
        parcel.writeString(oldPassword)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreChangedPassword> = object : Parcelable.Creator<CoreChangedPassword> {
            override fun createFromParcel(parcel: Parcel): CoreChangedPassword {
                // Kotlin evaluates arguments left to right, so the first string read becomes
                // password and the second becomes oldPassword, matching the write order.
                return CoreChangedPassword(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<CoreChangedPassword?> {
                return arrayOfNulls(size)
            }
        }
    }
}
