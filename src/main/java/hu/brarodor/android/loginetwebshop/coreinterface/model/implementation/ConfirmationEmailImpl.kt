/*
 * Carries one confirmation email string as a Parcelable; writeToParcel writes it and CREATOR reads
 * it back.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.ConfirmationEmail

data class ConfirmationEmailImpl(
        override val confirmationEmail: String
) : Parcelable, ConfirmationEmail {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(confirmationEmail)
    }

    companion object CREATOR : Parcelable.Creator<ConfirmationEmailImpl> {
        /**
         * Asserted non-null because the constructor only accepts a non-null String; a null read
         * throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ConfirmationEmailImpl = ConfirmationEmailImpl(parcel.readString()!!)
        override fun newArray(size: Int): Array<ConfirmationEmailImpl?> {
            return arrayOfNulls(size)
        }
    }
}
