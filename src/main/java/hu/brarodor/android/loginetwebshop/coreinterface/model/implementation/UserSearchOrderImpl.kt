/*
 * Passes a sort key and a SortType through a Parcel as two strings, reading them back in the same
 * order they were written.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.SortType
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserSearchOrder

data class UserSearchOrderImpl constructor(
    override val sortKey: String,
    override val sortBy: SortType
) : Parcelable, UserSearchOrder {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sortKey)
        // The enum travels by its constant name, and valueOf on the reading side throws if that
        // name matches no SortType constant.
        parcel.writeString(sortBy.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSearchOrderImpl> {
        override fun createFromParcel(parcel: Parcel): UserSearchOrderImpl {
            return UserSearchOrderImpl(
                parcel.readString()!!,
                SortType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<UserSearchOrderImpl?> {
            return arrayOfNulls(size)
        }
    }
}
