/*
 * Carries one non-null password string as a Parcelable, written and read as a single string entry.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeleteProfileData

data class DeleteProfileDataImpl (override val password: String): Parcelable, DeleteProfileData {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(password)
    }

    companion object CREATOR : Parcelable.Creator<DeleteProfileDataImpl> {
        /**
         * The constructor needs a non-null password, so the read is asserted; a null entry throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): DeleteProfileDataImpl = DeleteProfileDataImpl(parcel.readString()!!)
        override fun newArray(size: Int): Array<DeleteProfileDataImpl?> {
            return arrayOfNulls(size)
        }
    }
}
