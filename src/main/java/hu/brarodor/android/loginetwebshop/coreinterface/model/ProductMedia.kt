/*
 * Declares Parcelable lists of image and video strings for a product, either of which may be null.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface ProductMedia : Parcelable {
    var images: ArrayList<String>?
    var videos: ArrayList<String>?
}
