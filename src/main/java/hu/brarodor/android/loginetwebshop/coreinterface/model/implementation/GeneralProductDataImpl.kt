/*
 * Implements GeneralProductData as a Parcelable with six nullable string fields. writeToParcel
 * writes them in constructor order, and Creator.createFromParcel passes the reads to the
 * constructor by position, so the two must stay in step. Nulls pass through writeString and
 * readString unchanged.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.GeneralProductData

data class GeneralProductDataImpl(override val itemId: String? = "", override val sku: String? = null, override val name: String? = null,
                                  override val categoryId: String? = null, override val defaultVariantId: String? = null,
                                  override val brandName: String? = null) : Parcelable,
    GeneralProductData {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(itemId)
        out.writeString(sku)
        out.writeString(name)
        out.writeString(categoryId)
        out.writeString(defaultVariantId)
        out.writeString(brandName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GeneralProductDataImpl> = Creator()
    }

    class Creator: Parcelable.Creator<GeneralProductDataImpl>{
        override fun createFromParcel(parcel: Parcel): GeneralProductDataImpl {
            // Reads are positional: adding a field to writeToParcel without the same change here
            // shifts every later value, so sku would land in name, for example.
            return GeneralProductDataImpl(parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        /**
         * The framework calls this to allocate typed arrays, and every entry starts as null.
         */
        override fun newArray(size: Int): Array<GeneralProductDataImpl?> {
            return arrayOfNulls<GeneralProductDataImpl>(size)
        }

    }

}
