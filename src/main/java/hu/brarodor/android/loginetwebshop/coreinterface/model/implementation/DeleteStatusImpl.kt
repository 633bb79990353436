/*
 * Carries whether something can be deleted plus an optional message, and lets it cross Android
 * parcels. writeToParcel and createFromParcel must keep the same field order: the flag as an int
 * first, then the nullable message.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.DeleteStatus

data class DeleteStatusImpl(override val canDelete: Boolean, override val message: String?): DeleteStatus, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean travels as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (canDelete) 1 else 0)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeleteStatusImpl> {
        override fun createFromParcel(parcel: Parcel): DeleteStatusImpl =
            DeleteStatusImpl(parcel.readInt() != 0, parcel.readString())

        override fun newArray(size: Int): Array<DeleteStatusImpl?> = arrayOfNulls(size)
    }
}
