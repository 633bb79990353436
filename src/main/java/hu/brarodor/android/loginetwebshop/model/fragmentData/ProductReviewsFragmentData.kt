/*
 * Carries a product's identity, image, name, optional reviews, review summary, selected review and
 * button visibility into the reviews fragment through a Parcel. The constructor that takes a
 * Parcel must read the values in exactly the order writeToParcel writes them, and CREATOR connects
 * the two for Android.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.Review
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReviewSum
import java.util.ArrayList

/**
 * Data class for reviews fragment to pass as argument
 */
data class ProductReviewsFragmentData(

    val itemId: String,
    val variantId: String,
    val imageURL: String,
    val name: String,
    val reviews: ArrayList<Review>?,
    val reviewSum: ReviewSum?,
    val selectedReviewId: String?,
    val isWriteReviewButtonVisible: Boolean

): Parcelable {

    /**
     * The four leading strings are written from non-null properties, so the !! calls expect a
     * value to be present.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // reviews
        if (parcel.readInt() == 0) null else ArrayList<Review>().apply {
            // This runs only after the flag read above was 1. The next int is the element count.
            val listSize = parcel.readInt()
            for (i in 0 until listSize) {
                add(parcel.readParcelable(ProductReviewsFragmentData::class.java.classLoader)!!)
            }
        },
        parcel.readParcelable(ProductReviewsFragmentData::class.java.classLoader),
        parcel.readString(),
        parcel.readInt() != 0
    )

    /**
     * Writes the fields in a fixed order that the Parcel constructor mirrors. Changing one side
     * without the other shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(variantId)
        parcel.writeString(imageURL)
        parcel.writeString(name)
        // reviews
        if (reviews == null) {
            parcel.writeInt(0)
        } else {
            // With two reviews this writes 1, then 2, then both reviews. A null list writes a
            // single 0, which marks a null list, not an empty one.
            parcel.writeInt(1)
            parcel.writeInt(reviews.size)
            for (it in reviews) {
                parcel.writeParcelable(it, flags)
            }
        }
        // A null reviewSum is written as null, and the constructor's readParcelable gives it back
        // as null.
        parcel.writeParcelable(reviewSum, flags)
        parcel.writeString(selectedReviewId)
        // The Boolean is stored as the int 1 or 0, and it is read back as true for any nonzero
        // value.
        parcel.writeInt(if (isWriteReviewButtonVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductReviewsFragmentData> {
        override fun createFromParcel(parcel: Parcel) = ProductReviewsFragmentData(parcel)
        override fun newArray(size: Int): Array<ProductReviewsFragmentData?> = arrayOfNulls(size)
    }

}
