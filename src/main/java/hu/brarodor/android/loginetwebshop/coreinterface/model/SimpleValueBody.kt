/*
 * Parcelable wrapper around a single nullable string value, exposed read-only.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface SimpleValueBody : Parcelable {
    val value: String?
}
