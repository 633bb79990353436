/*
 * Holds a fee's id, title and price and parcels them as two strings followed by the price as a
 * nested parcelable. createFromParcel reads them back in that same order.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Fee
import hu.brarodor.android.loginetwebshop.coreinterface.model.Price

data class FeeImpl(override var id: String,
                   override var title: String,
                   override var price: Price) : Fee, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeParcelable(price, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeeImpl> {
        override fun createFromParcel(parcel: Parcel): FeeImpl {
            // Every field is non-null here. The !! calls and the cast to Price throw if the parcel
            // holds null where a value is expected.
            return FeeImpl(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable<Parcelable>(FeeImpl::class.java.classLoader) as Price)
        }

        override fun newArray(size: Int): Array<FeeImpl?> {
            return arrayOfNulls(size)
        }
    }

}
