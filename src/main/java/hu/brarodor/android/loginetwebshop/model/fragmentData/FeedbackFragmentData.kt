/*
 * Gives the feedback fragment its origin and the order being rated, wrapped in one Parcelable. The
 * origin is stored as its enum name. The order is nested with writeParcelable, which requires
 * Order to be Parcelable.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.enumeration.origin.FeedbackOrigin

/**
 * Fragment data object needed for the feedback fragment
 */
data class FeedbackFragmentData(
    val origin: FeedbackOrigin,
    val order: Order,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(origin.name)
            writeParcelable(order, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FeedbackFragmentData> {
        override fun createFromParcel(parcel: Parcel): FeedbackFragmentData {
            return FeedbackFragmentData(
                origin = FeedbackOrigin.valueOf(parcel.readString()!!),
                order = parcel.readParcelable<Parcelable>(FeedbackFragmentData::class.java.classLoader) as Order,
            )
        }

        override fun newArray(size: Int): Array<FeedbackFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
