/*
 * Declares a read-only, Parcelable holder for a push-notification token that may be null.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface PushToken : Parcelable {
    val token: String?
}
