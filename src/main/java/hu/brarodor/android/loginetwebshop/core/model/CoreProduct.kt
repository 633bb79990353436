/*
 * Parcels a product made of a string id, a required default CoreVariant and an optional list of
 * further variants. The write order is id, then the default variant record, then a 0/1 flag and,
 * when the flag is 1, a count followed by that many variant records. createFromParcel consumes
 * exactly that order, so the two methods must change together.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class CoreProduct(var id: String = "",
                       var defaultVariant: CoreVariant = CoreVariant(),
                       var variants: ArrayList<CoreVariant>? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoreProduct> {
            override fun createFromParcel(source: Parcel): CoreProduct {
                val id = source.readString()!!
                val variant = CoreVariant.CREATOR.createFromParcel(source)
                val variantsExists = source.readInt() != 0

                return if (variantsExists) {
                    // For a list of 2 the stream holds 1, 2 and two variant records; a count of 0
                    // gives an empty range, so an empty list comes back rather than null.
                    val variantsSize = source.readInt()
                    val variants = ArrayList<CoreVariant>(variantsSize)
                    for (i in 1..variantsSize) {
                        variants.add(CoreVariant.CREATOR.createFromParcel(source))
                    }
                    CoreProduct(id, variant, variants)
                } else {
                    CoreProduct(id, variant, null)
                }
            }

            override fun newArray(size: Int): Array<CoreProduct?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        defaultVariant.writeToParcel(dest, flags)
        if (variants == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(variants!!.size)
            for (variant in variants!!) {
                variant.writeToParcel(dest, flags)
            }
        }
    }
}
