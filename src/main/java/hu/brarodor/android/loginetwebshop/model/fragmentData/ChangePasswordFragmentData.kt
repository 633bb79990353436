/*
 * Parcelable holder for the change password screen's inputs. The two nullable strings go through
 * writeString and readString, which carry null as null. The flag goes as 1 or 0, and CREATOR reads
 * everything back in write order.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

data class ChangePasswordFragmentData(
    val email: String? = null,
    val password: String? = null,
    val silentLoginNeeded: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeInt(if (silentLoginNeeded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangePasswordFragmentData> {
        override fun createFromParcel(parcel: Parcel): ChangePasswordFragmentData {
            return ChangePasswordFragmentData(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChangePasswordFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
