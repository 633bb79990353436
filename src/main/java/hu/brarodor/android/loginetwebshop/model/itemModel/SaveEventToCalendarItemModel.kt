/*
 * Carries an order's calendar-event data across Android components through a Parcel. writeToParcel
 * must write fields in the same order the parcel constructor reads them.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class SaveEventToCalendarItemModel(
    val modifiedOrder: Boolean,
    val orderId: String?,
    val fromDate: Date?,
    val toDate: Date?,
    val isSaveToCalendarPossible: Boolean
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes. Reordering one side alone silently swaps values,
     * such as the two dates.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as ints. Any non-zero value reads back as true.
        parcel.writeInt(if (modifiedOrder) 1 else 0)
        parcel.writeString(orderId)
        parcel.writeSerializable(fromDate)
        parcel.writeSerializable(toDate)
        parcel.writeInt(if (isSaveToCalendarPossible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the factory through a static field named CREATOR, and this named companion
     * provides it.
     */
    companion object CREATOR : Parcelable.Creator<SaveEventToCalendarItemModel> {
        override fun createFromParcel(parcel: Parcel): SaveEventToCalendarItemModel {
            return SaveEventToCalendarItemModel(parcel)
        }

        override fun newArray(size: Int): Array<SaveEventToCalendarItemModel?> {
            return arrayOfNulls(size)
        }
    }

}
