/*
 * Holds a net and a gross amount with a currency string, and flattens them into an Android Parcel.
 * It writes two doubles and then the currency, and the Creator reads them back in that order.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CorePrice(
    var nett: Double = 0.0,
    var gross: Double = 0.0,
    var currency: String = ""
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CorePrice> = Creator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(nett)
        out.writeDouble(gross)
        out.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CorePrice> {

        /**
         * The !! on the currency read holds because currency is non-nullable, so writeToParcel
         * always writes a non-null string.
         */
        override fun createFromParcel(parcel: Parcel): CorePrice {
            return CorePrice(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CorePrice?> {
            return arrayOfNulls(size)
        }
    }
}
