/*
 * Holds a replacement option type and an optional list of replacement products, and carries them
 * across Android Parcels. writeToParcel and CREATOR.createFromParcel must agree field by field.
 * The option is written as a presence flag followed by the enum name. The product list is written
 * as a presence flag, then a count, then each product as a Parcelable. A null field is written as
 * a single 0 and read back as null, while an empty list is written as 1 then 0 and comes back
 * empty.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ReplacementOptionType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReplacementOption

internal data class ReplacementOptionImpl(
    override var option: ReplacementOptionType? = null,
    override var replacementProducts: ArrayList<Product>? = null
) : ReplacementOption, Parcelable {

    override
    fun describeContents(): Int {
        return 0
    }

    override
    fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        if (option == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(option!!.name)
        }
        if (replacementProducts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the items so the reader knows how many to read; two products
            // give 1, 2, then two Parcelables.
            dest.writeInt(replacementProducts!!.size)
            replacementProducts!!.forEach { item ->
                dest.writeParcelable(item, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ReplacementOptionImpl> {

        override
        fun createFromParcel(parcel: Parcel): ReplacementOptionImpl {
            var optionRaw: ReplacementOptionType? = null
            if(parcel.readInt() != 0) {
                // valueOf throws IllegalArgumentException if the stored name matches no constant
                // of ReplacementOptionType.
                optionRaw = ReplacementOptionType.valueOf(parcel.readString()!!)
            }
            var productList: ArrayList<Product>? = null
            if(parcel.readInt() != 0) {
                val size = parcel.readInt()
                productList = ArrayList(size)
                for(i in 0 until size) {
                    productList.add(parcel.readParcelable(ReplacementOptionImpl::class.java.classLoader)!!)
                }
            }
            return ReplacementOptionImpl(optionRaw, productList)
        }

        override
        fun newArray(size: Int): Array<ReplacementOptionImpl?> {
            return arrayOfNulls(size)
        }

    }
}
