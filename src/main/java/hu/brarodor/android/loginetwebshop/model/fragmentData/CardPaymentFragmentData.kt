/*
 * Holds what the card payment screen needs as a Parcelable. The four strings and the origin enum
 * are written in declaration order, and CREATOR reads them back in that same order.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.enumeration.origin.CardPaymentOrigin

data class CardPaymentFragmentData(
    val paymentPage: String,
    val timeOutUrl: String,
    val backUrl: String,
    val orderId: String,
    val origin: CardPaymentOrigin
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentPage)
        parcel.writeString(timeOutUrl)
        parcel.writeString(backUrl)
        parcel.writeString(orderId)
        // The enum is stored by name so that createFromParcel can restore it with valueOf.
        parcel.writeString(origin.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardPaymentFragmentData> {
        override fun createFromParcel(parcel: Parcel): CardPaymentFragmentData {
            // Each read uses !!, so a null in any slot throws NullPointerException rather than
            // building an object with missing values.
            return CardPaymentFragmentData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                CardPaymentOrigin.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<CardPaymentFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
