/*
 * Holds the options for a delivery-point map and serialises them to an Android Parcel, using the
 * same layout rules as the list data but without time-frame fields. Presence flags come before the
 * nullable origin and list, enums travel by name, and the list goes as a count plus its elements.
 * Creator must read in exactly the order writeToParcel writes.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointDataSourceType
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointSelectionAction
import hu.brarodor.android.loginetwebshop.enumeration.origin.DeliveryPointsOrigin

/**
 * selectionAction has no default, so every caller must supply it.
 */
data class DeliveryPointMapFragmentData(
    val origin: DeliveryPointsOrigin?,
    val methodId: String?,
    val deliveryPoints: ArrayList<DeliveryPoint>? = null,
    val isInViewPager: Boolean = false,
    val selectionAction: DeliveryPointSelectionAction,
    val deliveryPointDataSourceType: DeliveryPointDataSourceType = DeliveryPointDataSourceType.DELIVERY_POINTS
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A flag of 0 or 1 tells the reader whether an origin name follows.
        if (origin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(origin.name)
        }
        out.writeString(methodId)
        if (deliveryPoints == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count comes before the elements; with no points only the flag 1 and a count of 0
            // are written.
            out.writeInt(deliveryPoints.size)
            for (deliveryPoint in deliveryPoints) {
                out.writeParcelable(deliveryPoint, flags)
            }
        }
        out.writeInt(if (isInViewPager) 1 else 0)
        // These names are read back with valueOf, which throws on a name that matches no constant.
        out.writeString(selectionAction.name)
        out.writeString(deliveryPointDataSourceType.name)
    }

    companion object {
        /**
         * This is the static CREATOR field that Android requires on each Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryPointMapFragmentData> = Creator()
    }

    class Creator : Parcelable.Creator<DeliveryPointMapFragmentData> {
        /**
         * Each read mirrors one write; the !! calls rely on the writer having written a value for
         * each non-null field.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryPointMapFragmentData {
            val origin: DeliveryPointsOrigin?
            origin = if (parcel.readInt() == 0) {
                null
            } else {
                DeliveryPointsOrigin.valueOf(parcel.readString()!!)
            }
            val methodId: String?
            methodId = parcel.readString()
            val deliveryPoints: ArrayList<DeliveryPoint>?
            if (parcel.readInt() == 0) {
                deliveryPoints = null
            } else {
                val deliveryPointsSize = parcel.readInt()
                deliveryPoints = ArrayList(deliveryPointsSize)
                for (i in 0 until deliveryPointsSize) {
                    // The !! holds because the list type cannot contain nulls.
                    deliveryPoints.add(parcel.readParcelable(DeliveryPointMapFragmentData::class.java.classLoader)!!)
                }
            }
            // A nonzero int means true.
            val isInViewPager = parcel.readInt() != 0
            val selectionAction = DeliveryPointSelectionAction.valueOf(parcel.readString()!!)
            val dataSourceType = DeliveryPointDataSourceType.valueOf(parcel.readString()!!)
            return DeliveryPointMapFragmentData(origin, methodId, deliveryPoints, isInViewPager, selectionAction, dataSourceType)
        }

        override fun newArray(size: Int): Array<DeliveryPointMapFragmentData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
