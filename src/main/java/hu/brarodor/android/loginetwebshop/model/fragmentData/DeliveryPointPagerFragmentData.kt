/*
 * Bundles the arguments for the delivery point pager fragment into a Parcelable so that they can
 * be passed between Android components. writeToParcel writes the fields in declaration order, and
 * createFromParcel reads them back in the same order, so the two methods must change together.
 * Enum values are stored by name and restored with valueOf.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointDataSourceType
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointSelectionAction
import hu.brarodor.android.loginetwebshop.enumeration.origin.DeliveryPointsOrigin

/**
 * Fragment data object needed for the delivery points pager fragment
 */
data class DeliveryPointPagerFragmentData(
    /** Delivery method ID */
    val methodId: String?,
    /** Delivery points origin */
    val origin: DeliveryPointsOrigin?,
    /** Action to perform on selection */
    val selectionAction: DeliveryPointSelectionAction,
    /** Data source type of the delivery points */
    val deliveryPointDataSourceType: DeliveryPointDataSourceType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(methodId)

            // A nullable enum cannot be stored by its name alone, so an int marker goes first. 1
            // means a name follows; 0 means nothing follows, and the reader returns null without
            // reading a string.
            if (origin != null) {
                writeInt(1)
                writeString(origin.name)
            } else {
                writeInt(0)
            }

            writeString(selectionAction.name)

            writeString(deliveryPointDataSourceType.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryPointPagerFragmentData> {
        /**
         * The reads must follow the write order exactly. If an enum constant is renamed, valueOf
         * throws for any parcel written with the old name.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryPointPagerFragmentData {
            return DeliveryPointPagerFragmentData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else DeliveryPointsOrigin.valueOf(parcel.readString()!!),
                DeliveryPointSelectionAction.valueOf(parcel.readString()!!),
                DeliveryPointDataSourceType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<DeliveryPointPagerFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
