/*
 * Wraps an optional push token string so it can travel in a Parcel; the single string is written
 * and read back unchanged, and a null token comes back as null.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.PushToken

/**
 * Implementation of [PushToken] interface
 */
data class PushTokenImpl(
    override val token: String? = null
) : Parcelable,
    PushToken {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    companion object CREATOR : Parcelable.Creator<PushTokenImpl> {
        override fun createFromParcel(parcel: Parcel): PushTokenImpl {
            return PushTokenImpl(parcel.readString())
        }

        override fun newArray(size: Int): Array<PushTokenImpl?> {
            return arrayOfNulls(size)
        }
    }
}
