/*
 * Wraps an optional session status enum so it can pass through a Parcel. It stores a presence flag
 * followed by the constant's name.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SessionStatusType

data class CoreSessionStatus(
    val status: SessionStatusType? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because the name is written rather than the ordinal, reordering SessionStatusType
        // constants does not change what is read back. A name that no longer matches any constant
        // makes valueOf throw IllegalArgumentException.
        status?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CoreSessionStatus> {

        override fun createFromParcel(source: Parcel): CoreSessionStatus =
            CoreSessionStatus(
                if (source.readInt() == 0) null else SessionStatusType.valueOf(source.readString()!!)
            )

        override fun newArray(size: Int): Array<CoreSessionStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreSessionStatus> = Creator()
    }
}
