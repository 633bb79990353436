/*
 * Bundles the item, variant, image URL and display name for a review screen into a Parcelable made
 * of four non-null strings.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

data class WriteReviewFragmentData(
    val itemId: String,
    val variantId: String,
    val imageURL: String,
    val name: String
):Parcelable{
    /**
     * The arguments are positional and all Strings, so their order must match writeToParcel:
     * itemId, variantId, imageURL, name. A swap would compile but mix up the values, and a null
     * read throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeString(variantId)
        dest.writeString(imageURL)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<WriteReviewFragmentData> {
        override fun createFromParcel(parcel: Parcel): WriteReviewFragmentData {
            return WriteReviewFragmentData(parcel)
        }

        override fun newArray(size: Int): Array<WriteReviewFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
