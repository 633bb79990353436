package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Entity class representing the data needed to delete a registered customers profile.
 *
 * @property password Confirm-password entered by the user to delete a registered customers profile.
 */
data class CoreDeleteProfileData(
    val password: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The password is the only field written. createFromParcel reads it back with !!, which
        // holds because this non-null property is always written.
        parcel.writeString(password)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoreDeleteProfileData> {
            override fun createFromParcel(parcel: Parcel): CoreDeleteProfileData {
                return CoreDeleteProfileData(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CoreDeleteProfileData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
