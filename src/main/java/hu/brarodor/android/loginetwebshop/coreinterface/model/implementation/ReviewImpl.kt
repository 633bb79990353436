/*
 * Holds a single review, formats its post date and carries the review across Android Parcels.
 * writeToParcel writes the six values in declaration order, and createFromParcel reads them back
 * in that same order. Any added field must therefore go into both methods at the same position.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.Review
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal data class ReviewImpl(
        override var reviewId: String = "",
        override var title: String? = null,
        override var body: String? = null,
        override var rating: Int = 0,
        override var postDate: Date? = null,
        override var editorName: String? = null
) : Review, Parcelable {

    override
    /**
     * With no arguments, the output is a four-digit year, two-digit month and two-digit day, each
     * followed by a dot, in Hungarian locale. A missing postDate gives an empty string.
     */
    fun getPostDateTime(pattern: String?, locale: Locale?): String {
        val dateFormat = pattern ?: "yyyy.MM.dd."
        val mLocale = locale ?: Locale("hu", "HU")
        // A new SimpleDateFormat is built on each call, so no formatter state is shared between
        // calls.
        return postDate?.let { SimpleDateFormat(dateFormat, mLocale).format(it) } ?: ""
    }

    override
    fun describeContents(): Int {
        return 0
    }

    override
    fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reviewId)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeInt(rating)
        // The date goes through Java serialization, which also carries a null date.
        dest.writeSerializable(postDate)
        dest.writeString(editorName)
    }

    companion object CREATOR : Parcelable.Creator<ReviewImpl> {

        override
        fun createFromParcel(parcel: Parcel): ReviewImpl {
            return with(parcel) {
                ReviewImpl(
                    readString()!!,
                    readString(),
                    readString(),
                    readInt(),
                    readSerializable() as Date?,
                    readString()
                )
            }
        }

        override
        fun newArray(size: Int): Array<ReviewImpl?> {
            return arrayOfNulls(size)
        }
    }
}
