/*
 * Pairs an optional name and url and carries them through an Android Parcel as two strings, read
 * back in the same order they are written.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Downloadable

data class DownloadableImpl(
        override var name: String? =null,
        override var url: String? = null) : Downloadable, Parcelable{

    /**
     * writeString accepts null and readString returns it, so a missing name or url comes back as
     * null after the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadableImpl> {
        override fun createFromParcel(parcel: Parcel): DownloadableImpl {
            return DownloadableImpl(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<DownloadableImpl?> {
            return arrayOfNulls(size)
        }
    }

}
