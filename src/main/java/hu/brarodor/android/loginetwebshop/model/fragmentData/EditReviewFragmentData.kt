/*
 * Packs an existing review's id, image URL, name, rating and text so that the edit review fragment
 * can receive them as a Parcelable. The four strings and the int rating are written in declaration
 * order and read back in the same order.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

/**
 * Fragment data object needed for the edit review fragment
 */
data class EditReviewFragmentData(
    /** Id of review */
    val reviewId: String,
    /** Url of image */
    val imageURL: String,
    /** Name */
    val name: String,
    /** Rating of review */
    val rating: Int,
    /** Text of review */
    val reviewBody: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(reviewId)
            writeString(imageURL)
            writeString(name)
            writeInt(rating)
            writeString(reviewBody)
        }
    }

    companion object CREATOR : Parcelable.Creator<EditReviewFragmentData> {
        /**
         * Each string is asserted non-null with !!. A parcel holding a null string therefore
         * throws instead of producing an object with null fields.
         */
        override fun createFromParcel(parcel: Parcel): EditReviewFragmentData {
            return EditReviewFragmentData(
                reviewId = parcel.readString()!!,
                imageURL = parcel.readString()!!,
                name = parcel.readString()!!,
                rating = parcel.readInt(),
                reviewBody = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<EditReviewFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
