package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

/**
 * Carries a single non-null message and declares no code or status field.
 */
interface ErrorResponse : Parcelable {
    val message: String
}
