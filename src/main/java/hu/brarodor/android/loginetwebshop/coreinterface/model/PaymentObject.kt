/*
 * Declares Parcelable payment details: a value, a URL and a card id, each of them nullable.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface PaymentObject : Parcelable {
    var value: String?
    var url: String?
    var cardId: String?
}
