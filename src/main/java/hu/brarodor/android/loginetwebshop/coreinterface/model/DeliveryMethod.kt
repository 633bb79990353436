/*
 * Mutable delivery method: a non-null deliveryId with a nullable name, description, Price and
 * DeliveryMethodSetup choice.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup

interface DeliveryMethod : Parcelable {
    var deliveryId: String
    var name: String?
    var description: String?
    var setup: DeliveryMethodSetup?
    var price: Price?
}
