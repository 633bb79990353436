/*
 * Holds the user-list screen type and an optional id as a Parcelable, stored as the enum name
 * followed by the id. The parcel constructor reads both back in the same order, and CREATOR
 * rebuilds the object through it.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.enumeration.UserListScreenType

data class UserListDetailsFragmentData(
    val type: UserListScreenType,
    val id: String? = null
) : Parcelable {
    /**
     * A null id written by writeString comes back as null, so screens without an id round-trip
     * unchanged. The type must be a valid UserListScreenType name.
     */
    constructor(parcel: Parcel) : this(
        type = UserListScreenType.valueOf(parcel.readString()!!),
        id = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<UserListDetailsFragmentData> {
        override fun createFromParcel(parcel: Parcel): UserListDetailsFragmentData {
            return UserListDetailsFragmentData(parcel)
        }

        override fun newArray(size: Int): Array<UserListDetailsFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
