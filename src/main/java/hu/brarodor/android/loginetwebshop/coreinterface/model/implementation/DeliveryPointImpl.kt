/*
 * Holds a delivery point with contact lists, capabilities and an address, and writes it into a
 * Parcel to pass between Android components. createFromParcel reads values in the same sequence
 * writeToParcel writes them: three strings, three string lists, the capability block, then the
 * address parcelable. Any change to one side must be mirrored on the other.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryPointCapabilitiesType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Address
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint

data class DeliveryPointImpl(
    override var pointId: String,
    override var name: String? = null,
    override var description: String? = null,
    override var imageUrls: ArrayList<String>? = null,
    override var phoneNumbers: ArrayList<String>? = null,
    override var emailAddresses: ArrayList<String>? = null,
    override var capabilities: ArrayList<DeliveryPointCapabilitiesType>? = null,
    override var address: Address? = null
) : DeliveryPoint, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pointId)
        parcel.writeString(name)
        parcel.writeString(description)
        // writeStringList accepts a null list and createStringArrayList returns null for it, so
        // absent lists stay null after the round trip.
        parcel.writeStringList(imageUrls)
        parcel.writeStringList(phoneNumbers)
        parcel.writeStringList(emailAddresses)
        // Capabilities are written as a presence marker, then a count, then each enum name. For
        // example, two entries write 1, 2, name, name, while null writes a single 0.
        if (capabilities == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(capabilities!!.size)
            capabilities!!.forEach {
                parcel.writeString(it.name)
            }
        }
        parcel.writeParcelable(address, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeliveryPointImpl> {
        override fun createFromParcel(parcel: Parcel): DeliveryPointImpl =
            DeliveryPointImpl(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<DeliveryPointCapabilitiesType>(size).apply {
                        // Reads exactly size names; valueOf throws if a name does not match a
                        // constant.
                        for (i in 0 until size) add(DeliveryPointCapabilitiesType.valueOf(parcel.readString()!!))
                    }
                },
                parcel.readParcelable(DeliveryPointImpl::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<DeliveryPointImpl?> = arrayOfNulls(size)
    }
}
