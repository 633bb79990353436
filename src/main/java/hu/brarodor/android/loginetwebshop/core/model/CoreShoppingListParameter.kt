/*
 * Carries an optional list name and a user-made flag, and writes both to a Parcel in order. It is
 * a plain class rather than a data class, so it has no generated equals or copy.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

class CoreShoppingListParameter(
    val name: String? = null,
    val userMade: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // userMade is written as 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if (userMade) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CoreShoppingListParameter> {

        override fun createFromParcel(source: Parcel): CoreShoppingListParameter =
            CoreShoppingListParameter(
                source.readString(),
                source.readInt() != 0
            )

        override fun newArray(size: Int): Array<CoreShoppingListParameter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreShoppingListParameter> = Creator()
    }
}
