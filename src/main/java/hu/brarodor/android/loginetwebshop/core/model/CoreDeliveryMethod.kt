package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup

/**
 * Entity class representing the method of delivery the user can select.
 *
 * @property deliveryId Unique entity ID mapping the supported delivery method.
 * @property deliveryType Type of delivery as text to display.
 * @property name Name of the delivery method to display.
 * @property price Price of the supported delivery method.
 * @property description Additional description of the supported delivery method.
 * @property setup Supported delivery setup of the delivery method, as a [DeliveryMethodSetup] enum type.
 */
data class CoreDeliveryMethod(
    var deliveryId: String = "",
    var deliveryType: String? = null,
    var name: String? = null,
    var price: CorePrice? = null,
    var description: String? = null,
    var setup: DeliveryMethodSetup? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryId)
        parcel.writeString(deliveryType)
        parcel.writeString(name)

        // A 0/1 flag comes before the nullable price so the reader knows whether CorePrice data
        // follows. Without it, the description string would be read as price data.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price!!.writeToParcel(parcel, flags)
        }

        parcel.writeString(description)

        // setup is stored as a 0/1 flag followed by the enum name. On reading, valueOf throws
        // IllegalArgumentException if the name matches no DeliveryMethodSetup constant.
        if (setup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(setup!!.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoreDeliveryMethod> {
            override fun createFromParcel(parcel: Parcel): CoreDeliveryMethod {
                // Reads mirror writeToParcel exactly: three strings, flag plus price, string, flag
                // plus setup name. Reordering either side shifts every later field.
                return CoreDeliveryMethod(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) { null } else { CorePrice.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    if (parcel.readInt() == 0) { null } else { DeliveryMethodSetup.valueOf(parcel.readString()!!) }
                )
            }

            override fun newArray(size: Int): Array<CoreDeliveryMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
