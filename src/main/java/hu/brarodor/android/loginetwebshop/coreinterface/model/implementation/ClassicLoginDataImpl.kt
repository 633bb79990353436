/*
 * Holds a read-only username and password pair, both nullable, and flattens it into an Android
 * Parcel. The class is visible only inside its module.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.ClassicLoginData

internal data class ClassicLoginDataImpl(
    override val username: String? = null,
    override val password: String? = null
) : Parcelable, ClassicLoginData {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Username is written before password, the same order the Parcel constructor reads them, so
     * changing only one side would exchange the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassicLoginDataImpl> {
        override fun createFromParcel(parcel: Parcel): ClassicLoginDataImpl {
            return ClassicLoginDataImpl(parcel)
        }

        override fun newArray(size: Int): Array<ClassicLoginDataImpl?> {
            return arrayOfNulls(size)
        }
    }
}
