/*
 * Holds optional billing details as a Parcelable and hands the nested address to CoreAddress's own
 * writeToParcel and CREATOR. Both sides rely on one fixed sequence: billingId, an address presence
 * flag, the address fields, then name, vatCode, companyName and phoneNumber.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreBillingAddress(
    var billingId: String? = null,
    var address: CoreAddress? = null,
    var name: String? = null,
    var vatCode: String? = null,
    var companyName: String? = null,
    var phoneNumber: String? = null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billingId)
        // Presence flag (1 = present, 0 = null) precedes the nested address
        parcel.writeInt(address?.let { 1 } ?: 0)
        // Writes the address only when the flag was 1, so a null address takes up just the flag
        // integer.
        address?.let { it.writeToParcel(parcel, flags) }
        parcel.writeString(name)
        parcel.writeString(vatCode)
        parcel.writeString(companyName)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreBillingAddress> {
        override fun createFromParcel(parcel: Parcel): CoreBillingAddress {
            return CoreBillingAddress(
                parcel.readString(),
                if (parcel.readInt() != 0) CoreAddress.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CoreBillingAddress?> {
            return arrayOfNulls(size)
        }
    }
}
