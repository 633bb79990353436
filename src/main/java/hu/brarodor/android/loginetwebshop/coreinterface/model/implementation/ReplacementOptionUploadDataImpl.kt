/*
 * Holds a replacement option type and an optional list of variant ids for upload, and carries them
 * across Android Parcels. The layout follows the one used for replacement products, except that
 * each entry is a plain int: a presence flag and the enum name, then a presence flag, a count and
 * the ids. writeToParcel and CREATOR.createFromParcel must write and read in this exact order.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ReplacementOptionType
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReplacementOptionUploadData

internal data class ReplacementOptionUploadDataImpl(
    override var option: ReplacementOptionType? = null,
    override var replacementVariantIds: ArrayList<Int>? = null
) : ReplacementOptionUploadData, Parcelable {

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
        if (replacementVariantIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For ids 5 and 9 this writes 1, 2, 5, 9, while a null list writes only 0.
            dest.writeInt(replacementVariantIds!!.size)
            replacementVariantIds!!.forEach { item ->
                dest.writeInt(item)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ReplacementOptionUploadDataImpl> {

        override
        fun createFromParcel(parcel: Parcel): ReplacementOptionUploadDataImpl {
            var optionRaw: ReplacementOptionType? = null
            if(parcel.readInt() != 0) {
                // The option is stored by name, so a constant with the same name must exist when
                // reading, or valueOf throws.
                optionRaw = ReplacementOptionType.valueOf(parcel.readString()!!)
            }
            var productIds: ArrayList<Int>? = null
            if(parcel.readInt() != 0) {
                val size = parcel.readInt()
                productIds = ArrayList(size)
                for(i in 0 until size) {
                    productIds.add(parcel.readInt())
                }
            }
            return ReplacementOptionUploadDataImpl(optionRaw, productIds)
        }

        override
        fun newArray(size: Int): Array<ReplacementOptionUploadDataImpl?> {
            return arrayOfNulls(size)
        }

    }
}
