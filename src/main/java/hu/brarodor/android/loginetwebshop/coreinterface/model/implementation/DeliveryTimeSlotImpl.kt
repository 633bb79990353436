/*
 * Holds a delivery time slot's status, optional price and start and end dates, and flattens them
 * into an Android Parcel and back. writeToParcel writes the status by enum name, the price as a
 * nested parcelable and both dates as serializables. The CREATOR reads them back in that same
 * order, so any change to one side must be matched on the other.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryTimeSlotStatus
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryTimeSlot
import hu.brarodor.android.loginetwebshop.coreinterface.model.Price

import java.util.Date

data class DeliveryTimeSlotImpl(
        override var status: DeliveryTimeSlotStatus = DeliveryTimeSlotStatus.notAvailable,
        override val price: Price? = null,
        override val fromDate: Date,
        override val toDate: Date) : DeliveryTimeSlot, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The status goes by its enum name, and createFromParcel turns it back with valueOf, which
        // throws if the name is not a DeliveryTimeSlotStatus constant.
        parcel.writeString(status.name)
        // A null price passes through.
        parcel.writeParcelable(price, flags)
        parcel.writeSerializable(fromDate)
        parcel.writeSerializable(toDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryTimeSlotImpl> {
        override fun createFromParcel(parcel: Parcel): DeliveryTimeSlotImpl {
            // Reads mirror writeToParcel's order: status, price, fromDate, toDate. This class's
            // loader is passed so that the nested price can be rebuilt.
            return DeliveryTimeSlotImpl(
                    DeliveryTimeSlotStatus.valueOf(parcel.readString()!!),
                    parcel.readParcelable<Parcelable>(DeliveryTimeSlotImpl::class.java.classLoader) as Price?,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date)
        }

        override fun newArray(size: Int): Array<DeliveryTimeSlotImpl?> {
            return arrayOfNulls(size)
        }
    }

}
