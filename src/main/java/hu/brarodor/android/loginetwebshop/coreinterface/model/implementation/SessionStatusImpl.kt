/*
 * Wraps an optional session status and carries it through a Parcel as a presence flag, followed by
 * the enum constant's name when a status is set.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.SessionStatusType
import hu.brarodor.android.loginetwebshop.coreinterface.model.SessionStatus

data class SessionStatusImpl(
    override val status: SessionStatusType? = null
): SessionStatus, Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else SessionStatusType.valueOf(parcel.readString()!!)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(status == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionStatusImpl> {
        override fun createFromParcel(parcel: Parcel): SessionStatusImpl {
            return SessionStatusImpl(parcel)
        }

        override fun newArray(size: Int): Array<SessionStatusImpl?> {
            return arrayOfNulls(size)
        }
    }
}
