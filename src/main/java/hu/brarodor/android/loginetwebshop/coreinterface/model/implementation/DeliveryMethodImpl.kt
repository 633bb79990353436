/*
 * Holds a delivery option (id, name, price, description and setup) and writes it into a Parcel
 * field by field. createFromParcel reads the values back in exactly the order writeToParcel writes
 * them, so adding or reordering a field needs the same change on both sides.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryMethod
import hu.brarodor.android.loginetwebshop.coreinterface.model.Price

data class DeliveryMethodImpl(
    override var deliveryId: String,
    override var name: String? = null,
    override var price: Price? = null,
    override var description: String? = null,
    override var setup: DeliveryMethodSetup? = null
) : DeliveryMethod, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryId)
        parcel.writeString(name)
        parcel.writeParcelable(price, flags)
        parcel.writeString(description)
        // The setup enum is written as a 0 or 1 presence marker followed by its constant name, so
        // a null setup survives and the reader calls valueOf only after a 1.
        if (setup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(setup!!.name)
        }

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeliveryMethodImpl> {
        override fun createFromParcel(parcel: Parcel): DeliveryMethodImpl =
            DeliveryMethodImpl(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(DeliveryMethodImpl::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DeliveryMethodSetup.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<DeliveryMethodImpl?> = arrayOfNulls(size)
    }
}
