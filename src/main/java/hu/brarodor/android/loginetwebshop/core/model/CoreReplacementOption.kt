/*
 * Holds a replacement choice and an optional list of substitute products, and parcels both behind
 * int presence markers. The list is written as marker, size, then each product through its own
 * writer, and CREATOR reads it back in that order.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ReplacementOptionType

data class CoreReplacementOption (
    var option: ReplacementOptionType? = null,
    var replacementProducts: ArrayList<CoreProduct>? = null
): Parcelable {
    companion object CREATOR: Parcelable.Creator<CoreReplacementOption> {
        override fun createFromParcel(parcel: Parcel): CoreReplacementOption {
            return CoreReplacementOption(
                if (parcel.readInt() == 0) null else ReplacementOptionType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt().let { count -> ArrayList<CoreProduct>(count).apply { for (i in 0 until count) {
                    add(CoreProduct.CREATOR.createFromParcel(parcel))
                } } }
            )
        }

        override fun newArray(size: Int): Array<CoreReplacementOption?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        option?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        replacementProducts?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (i in it) {
                i.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
