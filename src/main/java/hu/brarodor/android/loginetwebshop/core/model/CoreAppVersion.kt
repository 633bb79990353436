/*
 * Holds the latest and last supported version strings as a Parcelable, where writeToParcel and
 * CREATOR must keep the same field order.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreAppVersion(
    val latestVersion: String,
    val lastSupportedVersion: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(latestVersion)
        dest.writeString(lastSupportedVersion)
    }

    companion object CREATOR : Parcelable.Creator<CoreAppVersion> {
        override fun createFromParcel(parcel: Parcel): CoreAppVersion {
            // Reads the strings in write order, so swapping these two reads would swap
            // latestVersion and lastSupportedVersion.
            return CoreAppVersion(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CoreAppVersion?> {
            return arrayOfNulls(size)
        }
    }
}
