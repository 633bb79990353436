/*
 * Wraps one delivery point as the argument of the store detail fragment. The point is written as a
 * Parcelable and read back with this class's class loader.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint

/**
 * Data class for store detail fragment to pass as argument
 */
data class StoreDetailFragmentData(

    val deliveryPoint: DeliveryPoint

) : Parcelable {

    /**
     * The !! expects a delivery point to be present. writeToParcel always writes the non-null
     * property, so a Parcel written by this class supplies one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(StoreDetailFragmentData::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(deliveryPoint, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreDetailFragmentData> {
        override fun createFromParcel(parcel: Parcel) = StoreDetailFragmentData(parcel)
        override fun newArray(size: Int): Array<StoreDetailFragmentData?> = arrayOfNulls(size)
    }

}
