/*
 * Declares a Parcelable checkout payload that is sent when placing an order. It refers to the
 * delivery method, payment method and delivery point by their ids rather than by whole objects,
 * and it gives the delivery window as from and to date strings.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface OrderUpload : Parcelable {
    var address: Address?
    var personalInfo: PersonalInfo?
    var billingAddress: BillingAddress?
    var voucherCodes: ArrayList<String>?
    var comment: String?
    var selectedDeliveryMethodId: String?
    var selectedPaymentMethodId: String?
    var selectedDeliveryPointId: String?
    var deliveryFromDate: String?
    var deliveryToDate: String?
}
