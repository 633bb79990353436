/*
 * Holds a billing address as a mutable data class that can be sent through an Android Parcel. It
 * carries an id, a nested address, a name, a VAT code, a company name and a phone number.
 * writeToParcel writes these six values in a fixed order, and the CREATOR companion reads them
 * back in that same order. Adding or reordering a field means changing both methods together.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Address
import hu.brarodor.android.loginetwebshop.coreinterface.model.BillingAddress

data class BillingAddressImpl(
    override var billingId: String = "",
    override var address: Address? = null,
    override var name: String? = null,
    override var vatCode: String? = null,
    override var companyName: String? = null,
    override var phoneNumber: String? = null
) : BillingAddress, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billingId)
        // writeParcelable accepts null, so a missing address round-trips as null and is cast back
        // to Address on reading.
        parcel.writeParcelable(address, flags)
        parcel.writeString(name)
        parcel.writeString(vatCode)
        parcel.writeString(companyName)
        parcel.writeString(phoneNumber)
    }

    companion object CREATOR : Parcelable.Creator<BillingAddressImpl> {
        override fun createFromParcel(parcel: Parcel): BillingAddressImpl {
            // Reads the six values in exactly the order writeToParcel wrote them. billingId is
            // asserted non-null because the property is a non-null String, and it was written from
            // that non-null value.
            return BillingAddressImpl(
                parcel.readString()!!,
                parcel.readParcelable<Parcelable>(BillingAddressImpl::class.java.classLoader) as Address?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BillingAddressImpl?> {
            return arrayOfNulls(size)
        }
    }

}
