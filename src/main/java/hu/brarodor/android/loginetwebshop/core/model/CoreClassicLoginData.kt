package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreClassicLoginData(
        val username: String? = null,
        val password: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(username)
        parcel.writeString(password)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreClassicLoginData> = object : Parcelable.Creator<CoreClassicLoginData> {
            override fun createFromParcel(parcel: Parcel): CoreClassicLoginData {
                // The two readString calls run in argument order, giving username first and
                // password second, as writeToParcel wrote them. A null written for either comes
                // back as null.
                return CoreClassicLoginData(parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<CoreClassicLoginData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
