/*
 * Declares a Parcelable loyalty entry that pairs integer points with an integer amount and an
 * optional description.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface LoyaltyPoint : Parcelable {
    var description: String?
    var points: Int
    var amount: Int
}
