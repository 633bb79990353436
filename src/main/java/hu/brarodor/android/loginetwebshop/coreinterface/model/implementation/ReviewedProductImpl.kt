/*
 * Pairs an optional product with an optional review so the pair can travel through an Android
 * Parcel. writeToParcel writes the product and then the review. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two sides must stay in step.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.Review
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReviewedProduct

data class ReviewedProductImpl(
    override var product:Product? = null,
    override var review:Review? = null): ReviewedProduct, Parcelable {

    /**
     * Each field is read with this class's class loader, and a null written by writeParcelable
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Parcelable>(ReviewedProductImpl::class.java.classLoader) as Product?,
        parcel.readParcelable<Parcelable>(ReviewedProductImpl::class.java.classLoader) as Review?) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(product, flags)
        parcel.writeParcelable(review, flags)
    }

    companion object CREATOR : Parcelable.Creator<ReviewedProductImpl> {
        override fun createFromParcel(parcel: Parcel): ReviewedProductImpl {
            return ReviewedProductImpl(parcel)
        }

        override fun newArray(size: Int): Array<ReviewedProductImpl?> {
            return arrayOfNulls(size)
        }
    }
}
