/*
 * Carries a pair of optional CorePrice values, a lower limit and a price, across an Android
 * Parcel. writeToParcel emits each field as an int presence flag and, when the flag is 1, the
 * nested CorePrice's own record after it. CREATOR reads the same sequence back, so both sides must
 * keep the lowerLimit-then-price order.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CorePriceTier(val lowerLimit: CorePrice?,
                         val price: CorePrice?): Parcelable {
    companion object CREATOR: Parcelable.Creator<CorePriceTier> {
        override fun createFromParcel(source: Parcel): CorePriceTier {
            // Any non-zero flag counts as present; a 0 means no CorePrice record follows, so
            // nothing is read for that field.
            val lowerLimitExists: Boolean = source.readInt() != 0
            val lowerLimit: CorePrice? = if (lowerLimitExists) CorePrice.CREATOR.createFromParcel(source) else null
            val priceExists: Boolean = source.readInt() != 0
            val price: CorePrice? = if (priceExists) CorePrice.CREATOR.createFromParcel(source) else null
            return CorePriceTier(lowerLimit, price)
        }

        override fun newArray(size: Int): Array<CorePriceTier?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (lowerLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lowerLimit.writeToParcel(dest, flags)
        }
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            price.writeToParcel(dest, flags)
        }
    }
}
