/*
 * Saved card record: a non-null cardId with nullable name, number and deleteUrl.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface CreditCard : Parcelable {
    var cardId: String
    var name: String?
    var number: String?
    var deleteUrl: String?
}
