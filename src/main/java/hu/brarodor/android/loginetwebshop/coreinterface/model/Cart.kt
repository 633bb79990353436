/*
 * Mutable cart with nullable lists of CartItem and LoyaltyPoint and a nullable full Price; callers
 * null-check the lists before iterating.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

import java.util.ArrayList

interface Cart : Parcelable {
    var items: ArrayList<CartItem>?
    var fullPrice: Price?
    var loyaltyPoints: ArrayList<LoyaltyPoint>?
}
