package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryPointCapabilitiesType

/**
 * Entity class representing a supported pickup point.
 *
 * @property pointId Unique entity ID mapping the supported pickup point.
 * @property name Name of the supported pickup point.
 * @property description Additional description or information about the supported pick up point to display.
 * @property imageUrls Supported image URLs of the pickup point to display.
 * @property phoneNumbers Supported phone numbers of the pickup point to display.
 * @property emailAddresses Supported email addresses of the pickup point to display.
 * @property capabilities Extra supported capabilities of the pickup point, coming as a [ArrayList] of [DeliveryPointCapabilitiesType] enum types.
 * @property address Address of the pickup point.
 */
data class CoreDeliveryPoint(
    var pointId: String = "",
    var name: String? = null,
    var description: String? = null,
    var imageUrls: ArrayList<String>? = null,
    var phoneNumbers: ArrayList<String>? = null,
    var emailAddresses: ArrayList<String>? = null,
    var capabilities: ArrayList<DeliveryPointCapabilitiesType>? = null,
    var address: CoreAddress? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pointId)
        parcel.writeString(name)
        parcel.writeString(description)
        // writeStringList writes -1 for a null list, so createStringArrayList restores null rather
        // than an empty list.
        parcel.writeStringList(imageUrls)
        parcel.writeStringList(phoneNumbers)
        parcel.writeStringList(emailAddresses)
        // Capabilities are written as a 0/1 presence flag, then the count, then each enum name.
        // For example, two capabilities write 1, 2, name, name.
        if (this.capabilities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(capabilities!!.size)
            for(index in capabilities!!) {
                parcel.writeString(index.name)
            }
        }

        // The address is flagged the same way and delegates to CoreAddress.writeToParcel, whose
        // layout CoreAddress.CREATOR must consume exactly.
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address!!.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoreDeliveryPoint> {
            override fun createFromParcel(parcel: Parcel): CoreDeliveryPoint {
                // Arguments are read in the exact order writeToParcel wrote them. Changing the
                // order on either side misaligns every field after it.
                return CoreDeliveryPoint(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) { null } else {
                        // The count written before the names presizes the list. An empty list
                        // round-trips as flag 1 and size 0, which stays distinct from null.
                        val arrayListSize = parcel.readInt()
                        val list: ArrayList<DeliveryPointCapabilitiesType> = ArrayList(arrayListSize)
                        for (index in 0 until arrayListSize) {
                            // valueOf throws if a stored name matches no
                            // DeliveryPointCapabilitiesType constant.
                            val item = DeliveryPointCapabilitiesType.valueOf(parcel.readString()!!)
                            list.add(item)
                        }
                        list
                    },
                    if (parcel.readInt() == 0) { null } else { CoreAddress.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<CoreDeliveryPoint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
