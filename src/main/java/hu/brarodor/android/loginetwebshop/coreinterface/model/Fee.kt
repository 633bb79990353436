/*
 * Declares a Parcelable fee with an identifier, a display title and a price.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface Fee : Parcelable {
    var id: String
    var price: Price
    var title: String
}
