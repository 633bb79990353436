/*
 * Parcels two optional lists of strings, images then videos, using Parcel's built-in string-list
 * encoding.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class CoreProductMedia(var images: ArrayList<String>? = null,
                       var videos: ArrayList<String>? = null): Parcelable {
    companion object CREATOR: Parcelable.Creator<CoreProductMedia> {
        override fun createFromParcel(source: Parcel): CoreProductMedia {
            // Parcel.writeStringList(null) records a length of -1 and createStringArrayList turns
            // that back into null, so null lists survive without separate presence flags; the read
            // order must match the images-then-videos write order.
            val images = source.createStringArrayList()
            val videos = source.createStringArrayList()
            return CoreProductMedia(images, videos)
        }

        override fun newArray(size: Int): Array<CoreProductMedia?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(images)
        dest.writeStringList(videos)
    }
}
