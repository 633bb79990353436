/*
 * Declares a Parcelable loyalty card with a required code, an optional card type and an integer
 * point balance.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface LoyaltyCard : Parcelable {
    var code: String
    var cardType: String?
    var points: Int
}
