package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

/**
 * Wraps exactly one non-null string value.
 */
interface SimpleValueBody : Parcelable {
    val value: String
}
