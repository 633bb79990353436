/*
 * Wraps one required email address and parcels it as a single string.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A webshopban létrehozott e-mailre igazolt e-mail cím.
 */
data class CoreConfirmationEmail(
    /**
     * Az igazolt e-mail címe.
     */
    val confirmationEmail: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(confirmationEmail)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreConfirmationEmail> = object : Parcelable.Creator<CoreConfirmationEmail> {
            // readString returns a nullable value, so it is asserted non-null to fit the
            // non-nullable field. A null string in the parcel throws NullPointerException here.
            override fun createFromParcel(parcel: Parcel) = CoreConfirmationEmail(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<CoreConfirmationEmail>(size)
        }
    }
}
