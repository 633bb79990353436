/*
 * Carries an optional loyalty card code as LoyaltyCardData through a Parcel, written and read as
 * one nullable string.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.LoyaltyCardData

data class LoyaltyCardDataImpl @JvmOverloads constructor(override val code: String? = null) : Parcelable, LoyaltyCardData {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(code)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoyaltyCardDataImpl> {
            // No !! is used here, so a null code survives the round trip.
            override fun createFromParcel(parcel: Parcel) =
                with(parcel) { LoyaltyCardDataImpl(readString()) }

            override fun newArray(size: Int) = arrayOfNulls<LoyaltyCardDataImpl?>(size)
        }
    }
}
