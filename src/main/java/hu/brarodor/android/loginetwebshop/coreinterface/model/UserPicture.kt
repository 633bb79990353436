/*
 * Parcelable read-only holder for a nullable image URL string.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface UserPicture : Parcelable {
    val imageUrl: String?
}
