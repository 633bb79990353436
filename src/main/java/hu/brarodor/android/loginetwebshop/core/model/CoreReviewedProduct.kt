/*
 * Pairs a product with a review and flattens both into an Android Parcel, each behind an int flag
 * that is 0 for null and 1 for present. When a flag is 1, Creator hands the parcel to the nested
 * type's CREATOR, so the nested writers and readers must consume exactly what they produce.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreReviewedProduct(
        var product : CoreProduct? = null,
        var review : CoreReview? = null

) : Parcelable {
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        
        if (product == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            product!!.writeToParcel(out, flags)
        }
        if (review == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            review!!.writeToParcel(out, flags)
        }
    }
    
    companion object {
        @JvmField val CREATOR : Parcelable.Creator<CoreReviewedProduct> = Creator()
    }
    
    class Creator : Parcelable.Creator<CoreReviewedProduct> {
        override fun createFromParcel(parcel: Parcel): CoreReviewedProduct {
            // Left-to-right argument evaluation keeps the product read before the review, matching
            // the write order.
            return CoreReviewedProduct(
                    if (parcel.readInt() == 0) null else CoreProduct.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CoreReview.CREATOR.createFromParcel(parcel)
                    )
        }
        
        override fun newArray(i: Int): Array<CoreReviewedProduct?> {
            return arrayOfNulls(i)
        }
    }
}
