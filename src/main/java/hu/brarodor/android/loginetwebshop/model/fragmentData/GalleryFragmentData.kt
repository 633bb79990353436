/*
 * Parcelable value holding image URLs and a page index; the list starts empty but may be passed as
 * null, and the page starts at 0.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class GalleryFragmentData (
        val imageUrls: ArrayList<String>? = ArrayList(),
        val currentPage: Int = 0): Parcelable {

    override fun describeContents() = 0
}
