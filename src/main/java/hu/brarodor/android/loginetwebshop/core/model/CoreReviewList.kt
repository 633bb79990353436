/*
 * Holds a review count and a list of reviewed products, and flattens both into an Android Parcel.
 * Each nullable field is preceded by an int flag, and each list element writes itself inline, so
 * Creator must read flags, size and elements in exactly this order.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreReviewList (
        val count : Int? = null,
        val reviews : ArrayList<CoreReviewedProduct>? = null

) : Parcelable {
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count)
        }
        if (reviews == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size is written before the elements so the reader knows how many to decode, and
            // the entries themselves carry no null flag.
            out.writeInt(reviews.size)
            for (product in reviews) {
                product.writeToParcel(out, flags)
            }
        }
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreReviewList> = Creator()
    }

    class Creator : Parcelable.Creator<CoreReviewList> {
        override fun createFromParcel(parcel: Parcel): CoreReviewList {
            // For count = 3 the parcel holds the ints 1 then 3, while a null count is a single 0.
            val count = if (parcel.readInt() == 0) null else parcel.readInt()
            val reviews = if (parcel.readInt() == 0) null else {
                val arraySize = parcel.readInt()
                var result = ArrayList<CoreReviewedProduct>(arraySize)
                // The loop runs arraySize times, and for a size of 0 the range is empty, which
                // gives an empty list rather than null.
                for (i in 0..arraySize - 1) {
                    result.add(CoreReviewedProduct.CREATOR.createFromParcel(parcel))
                }
                result
            }
            return CoreReviewList(count, reviews)
        }
        
        override fun newArray(i: Int): Array<CoreReviewList?> {
            return arrayOfNulls(i)
        }
    }
    
}
