/*
 * Declares a Parcelable payment option offered at checkout, with a required paymentId plus an
 * optional type, name, price and description.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.PaymentMethodType

interface PaymentMethod : Parcelable {
    var paymentId: String
    var paymentType: PaymentMethodType?
    var name: String?
    var price: Price?
    var description: String?
}
