/*
 * Holds the options for a delivery-point list and flattens them into an Android Parcel and back.
 * writeToParcel writes the fields in a fixed order: each nullable enum or list gets a 0/1 presence
 * flag first, enums go as their constant names, and the list goes as a count followed by its
 * elements. Creator.createFromParcel reads the same sequence back and rebuilds the object. A field
 * added, removed or moved in one method must change at the same position in the other, or every
 * later read picks up the wrong value.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointDataSourceType
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointSelectionAction
import hu.brarodor.android.loginetwebshop.enumeration.origin.DeliveryPointsOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.TimeFrameOrigin

data class DeliveryPointListFragmentData(
    val origin: DeliveryPointsOrigin? = null,
    val timeFrameOrigin: TimeFrameOrigin? = null,
    val methodId: String? = null,
    val deliveryPoints: ArrayList<DeliveryPoint>? = null,
    val isInViewPager: Boolean = false,
    val timeFrameSelectorNeeded: Boolean = false,
    val selectionAction: DeliveryPointSelectionAction = DeliveryPointSelectionAction.SELECT_POINT_FOR_CHECKOUT,
    val deliveryPointDataSourceType: DeliveryPointDataSourceType = DeliveryPointDataSourceType.DELIVERY_POINTS
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 0/1 flag lets the reader tell a missing origin apart from a present one before it
        // tries to read a name.
        if (origin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(origin.name)
        }
        if (timeFrameOrigin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(timeFrameOrigin.name)
        }
        // No flag is needed here, because writeString accepts null and readString returns it as
        // null.
        out.writeString(methodId)
        if (deliveryPoints == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the elements so the reader knows how many to read; two points
            // write 1, 2, then two parcelables.
            out.writeInt(deliveryPoints.size)
            for (deliveryPoint in deliveryPoints) {
                out.writeParcelable(deliveryPoint, flags)
            }
        }
        // Booleans are written as ints, with 1 for true and 0 for false.
        out.writeInt(if (isInViewPager) 1 else 0)
        out.writeInt(if (timeFrameSelectorNeeded) 1 else 0)
        // Non-null enums are written by name with no flag, so the reader's valueOf throws
        // IllegalArgumentException if the name matches no constant.
        out.writeString(selectionAction.name)
        out.writeString(deliveryPointDataSourceType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryPointListFragmentData> = Creator()
    }

    class Creator : Parcelable.Creator<DeliveryPointListFragmentData> {
        /**
         * The reads must mirror writeToParcel step for step; a flag of 0 means no name follows.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryPointListFragmentData {
            val origin: DeliveryPointsOrigin?
            origin = if (parcel.readInt() == 0) {
                null
            } else {
                // The !! relies on the writer always writing a name after a flag of 1.
                DeliveryPointsOrigin.valueOf(parcel.readString()!!)
            }
            val timeFrameOrigin: TimeFrameOrigin?
            timeFrameOrigin = if (parcel.readInt() == 0) {
                null
            } else {
                TimeFrameOrigin.valueOf(parcel.readString()!!)
            }
            val methodId: String?
            methodId = parcel.readString()
            val deliveryPoints: ArrayList<DeliveryPoint>?
            if (parcel.readInt() == 0) {
                deliveryPoints = null
            } else {
                val deliveryPointsSize = parcel.readInt()
                // The list is presized to the count that was written.
                deliveryPoints = ArrayList<DeliveryPoint>(deliveryPointsSize)
                for (i in 0 until deliveryPointsSize) {
                    // Each element is read with this class's class loader; !! holds because the
                    // list type cannot contain nulls.
                    deliveryPoints.add(parcel.readParcelable(DeliveryPointListFragmentData::class.java.classLoader)!!)
                }
            }
            // Any nonzero int becomes true.
            val isInViewPager = parcel.readInt() != 0
            val timeFrameSelectorNeeded = parcel.readInt() != 0
            val selectionAction = DeliveryPointSelectionAction.valueOf(parcel.readString()!!)
            val dataSourceType = DeliveryPointDataSourceType.valueOf(parcel.readString()!!)
            return DeliveryPointListFragmentData(
                origin,
                timeFrameOrigin,
                methodId,
                deliveryPoints,
                isInViewPager,
                timeFrameSelectorNeeded,
                selectionAction,
                dataSourceType
            )
        }

        override fun newArray(size: Int): Array<DeliveryPointListFragmentData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A return of 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
