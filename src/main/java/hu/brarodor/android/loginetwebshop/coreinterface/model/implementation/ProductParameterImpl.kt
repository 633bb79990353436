/*
 * Holds a product parameter's name and value, plus an optional description and image URL, and
 * moves them into and out of an Android Parcel through the CREATOR companion. writeToParcel writes
 * the four strings in constructor order, and createFromParcel reads them back in that same order,
 * so the two methods must always change together.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductParameter

/**
 * Product parameter implementation with [Parcelable] implementation as well.
 * For data structure details, see [ProductParameter] interface documentation.
 */
data class ProductParameterImpl(
    override var name: String,
    override var value: String,
    override var description: String? = null,
    override var imageUrl: String? = null
) : Parcelable,
    ProductParameter {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(value)
            writeString(description)
            writeString(imageUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductParameterImpl> {
        override fun createFromParcel(parcel: Parcel): ProductParameterImpl {
            // Name and value must have been written non-null, because a null read for either one
            // throws at its !! assertion.
            return ProductParameterImpl(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductParameterImpl?> {
            return arrayOfNulls(size)
        }
    }
}
