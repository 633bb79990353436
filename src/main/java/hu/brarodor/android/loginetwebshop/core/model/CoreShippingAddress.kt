/*
 * Describes a shipping address: four optional strings plus a required CoreAddress, written to the
 * Parcel in declaration order. The nested address is written inline after the strings. Creator
 * reads the strings first and then hands the same Parcel to CoreAddress.CREATOR, so both sides
 * must keep that sequence.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreShippingAddress(
    var addressId: String? = null,
    var label: String? = null,
    var recipientName: String? = null,
    var recipientPhone: String? = null,
    var address: CoreAddress
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null for these optional fields and readString returns null again, so
        // no presence flags are needed here.
        parcel.writeString(addressId)
        parcel.writeString(label)
        parcel.writeString(recipientName)
        parcel.writeString(recipientPhone)
        address.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CoreShippingAddress> {

        override fun createFromParcel(source: Parcel): CoreShippingAddress =
            CoreShippingAddress(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                CoreAddress.CREATOR.createFromParcel(source)
            )

        override fun newArray(size: Int): Array<CoreShippingAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreShippingAddress> = Creator()
    }
}
