/*
 * Holds a delivery time slot's status, optional price and date range, and copies it through an
 * Android Parcel; writeToParcel and createFromParcel must keep the same field order: status name,
 * price flag, inline price, fromDate, toDate.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryTimeSlotStatus
import java.util.Date

data class CoreDeliveryTimeSlot(val status: DeliveryTimeSlotStatus = DeliveryTimeSlotStatus.notAvailable, var price: CorePrice? = null, val fromDate: Date, val toDate: Date) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        // A null price writes only the 0 flag, so the reader skips CorePrice and reads fromDate
        // next.
        parcel.writeInt(if (price == null) {0} else {1})
        price?.writeToParcel(parcel, flags)
        parcel.writeSerializable(fromDate)
        parcel.writeSerializable(toDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<CoreDeliveryTimeSlot> {
        override fun createFromParcel(parcel: Parcel): CoreDeliveryTimeSlot {
            // valueOf throws if the stored name matches no DeliveryTimeSlotStatus constant.
            return CoreDeliveryTimeSlot(
                DeliveryTimeSlotStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) {null} else {CorePrice.CREATOR.createFromParcel(parcel)},
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<CoreDeliveryTimeSlot?> {
            return arrayOfNulls<CoreDeliveryTimeSlot>(size)
        }
    }
}
