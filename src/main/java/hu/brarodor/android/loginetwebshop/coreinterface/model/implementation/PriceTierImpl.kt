/*
 * Pairs a tier's lower limit with its price and parcels both as nested Parcelables, lower limit
 * first. The creator reads them back in the same order.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.Price
import hu.brarodor.android.loginetwebshop.coreinterface.model.PriceTier

data class PriceTierImpl(
    override val lowerLimit: Price?,
    override val price: Price?
) : PriceTier, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null is written and read back as null.
        parcel.writeParcelable(lowerLimit, flags)
        // The price must follow the lower limit because createFromParcel reads the first object as
        // the limit.
        parcel.writeParcelable(price, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceTierImpl> {
            override fun createFromParcel(parcel: Parcel): PriceTierImpl {
                // This class's class loader is passed so the concrete Price class can be resolved,
                // and the cast assumes the stored object implements Price.
                val lowerLimit = parcel.readParcelable<Parcelable>(PriceTierImpl::class.java.classLoader) as Price?
                val price = parcel.readParcelable<Parcelable>(PriceTierImpl::class.java.classLoader) as Price?
                return PriceTierImpl(lowerLimit, price)
            }

            override fun newArray(size: Int): Array<PriceTierImpl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
