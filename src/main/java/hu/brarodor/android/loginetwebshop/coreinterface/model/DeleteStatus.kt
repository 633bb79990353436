/*
 * Whether deletion is allowed, with an optional message string.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface DeleteStatus : Parcelable {
    val canDelete: Boolean
    val message: String?
}
