package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

/**
 * message accompanies canDelete and is non-null whether deletion is allowed or not.
 */
interface DeleteStatus : Parcelable {
    val canDelete: Boolean
    val message: String
}
