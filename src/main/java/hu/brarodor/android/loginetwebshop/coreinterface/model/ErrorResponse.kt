/*
 * Error payload that carries a nullable message.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface ErrorResponse : Parcelable {
    val message: String?
}
