/*
 * Holds a shipping address entry: a required id, an optional label, an optional recipient name and
 * phone, and an optional nested address. It is written to a Parcel field by field and rebuilt by
 * the Parcel constructor through CREATOR. Both sides must keep the order id, label, name, phone,
 * address.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Address
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShippingAddress

data class ShippingAddressImpl(override var addressId: String = "",
                               override var label: String? = null,
                               override var recipientName: String? = null,
                               override var recipientPhone: String? = null,
                               override var address: Address? = null): ShippingAddress, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<Parcelable>(ShippingAddressImpl::class.java.classLoader) as Address?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressId)
        parcel.writeString(label)
        parcel.writeString(recipientName)
        parcel.writeString(recipientPhone)
        // The address is read back with this class's class loader.
        parcel.writeParcelable(address, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShippingAddressImpl> {
        override fun createFromParcel(parcel: Parcel): ShippingAddressImpl {
            return ShippingAddressImpl(parcel)
        }

        override fun newArray(size: Int): Array<ShippingAddressImpl?> {
            return arrayOfNulls(size)
        }
    }
}
