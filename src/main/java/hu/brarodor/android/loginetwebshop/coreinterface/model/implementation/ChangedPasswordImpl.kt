/*
 * Carries a new and an old password as nullable mutable strings and copies them into and out of an
 * Android Parcel. CREATOR rebuilds an instance through the Parcel constructor, which reads the two
 * strings in the order writeToParcel wrote them.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.ChangedPassword

data class ChangedPasswordImpl(
    override var password: String? = null,
    override var oldPassword: String? = null
) : Parcelable, ChangedPassword {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order here must match the constructor, or the two passwords swap on reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(password)
        parcel.writeString(oldPassword)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangedPasswordImpl> {
        override fun createFromParcel(parcel: Parcel): ChangedPasswordImpl {
            return ChangedPasswordImpl(parcel)
        }

        override fun newArray(size: Int): Array<ChangedPasswordImpl?> {
            return arrayOfNulls(size)
        }
    }
}
