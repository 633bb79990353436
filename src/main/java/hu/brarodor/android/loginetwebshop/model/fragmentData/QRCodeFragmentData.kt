/*
 * Passes an optional QR code string to the QR code fragment through a Parcel. When no value is
 * given, the code defaults to null.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class for QRCode fragment to pass as argument
 */
data class QRCodeFragmentData(

    val qrCode: String? = null

) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    /**
     * This single nullable string is the whole payload. A null value survives the round trip
     * through the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QRCodeFragmentData> {
        override fun createFromParcel(parcel: Parcel) = QRCodeFragmentData(parcel)
        override fun newArray(size: Int): Array<QRCodeFragmentData?> = arrayOfNulls(size)
    }

}
