/*
 * Declares a Parcelable holder for a loyalty card code that may be null.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface LoyaltyCardData : Parcelable {
    val code: String?
}
