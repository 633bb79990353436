/*
 * Carries an optional key and value string pair across an Android Parcel. It is not a data class,
 * so two instances with equal strings are still not equal. writeToParcel writes key and then
 * value.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

class CorePaymentTransferData(val key: String? = null, val value: String? = null) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CorePaymentTransferData> = Creator()
    }

    class Creator : Parcelable.Creator<CorePaymentTransferData> {

        /**
         * The read order must match the write order, key first. Swapping them would swap the
         * fields without any error.
         */
        override fun createFromParcel(parcel: Parcel): CorePaymentTransferData {
            return CorePaymentTransferData(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CorePaymentTransferData?> {
            return arrayOfNulls(size)
        }
    }
}
