/*
 * Read-only rating data: a message string and a Float value.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface AppRatingData : Parcelable {
    val message: String
    val value: Float
}
