/*
 * Holds the latest and the last supported version strings and parcels them in that order.
 * createFromParcel reads them back by position, so the write order and the read order must match.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.AppVersion

data class AppVersionImpl(override val latestVersion: String,
                          override val lastSupportedVersion: String) : AppVersion, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(latestVersion)
        parcel.writeString(lastSupportedVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppVersionImpl> {
        override fun createFromParcel(parcel: Parcel): AppVersionImpl {
            // Either !! throws if its string comes back null. Swapping the write order would
            // silently swap the two versions rather than fail.
            return AppVersionImpl(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AppVersionImpl?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppVersionImpl> = Creator()
    }
}
