/*
 * Holds one review's ID, title, body, rating, post date and editor name. writeToParcel writes
 * these fields to an Android Parcel in declaration order, and Creator reads them back in that same
 * order, so adding or moving a field needs the same change in both places.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CoreReview(var reviewId: String? = null,
                      var title: String? = null,
                      var body: String? = null,
                      var rating: Int = 0,
                      var postDate: Date? = null,
                      var editorName: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reviewId)
        out.writeString(title)
        out.writeString(body)
        out.writeInt(rating)
        // The date is written as a Serializable, which accepts null, and the reader casts the
        // result back to Date?.
        out.writeSerializable(postDate)
        out.writeString(editorName)
    }


    class Creator : Parcelable.Creator<CoreReview> {
        override fun createFromParcel(parcel: Parcel): CoreReview {
            return CoreReview(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readSerializable() as Date?,
                    parcel.readString())
        }

        override fun newArray(i: Int): Array<CoreReview?> {
            return arrayOfNulls(i)
        }
    }

    /**
     * Creator is exposed as a static CREATOR field because the Parcelable contract looks it up to
     * rebuild instances.
     */
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CoreReview> = Creator()
    }
}
