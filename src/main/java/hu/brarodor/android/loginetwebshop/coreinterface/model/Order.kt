/*
 * Declares a Parcelable placed order. It aggregates price, status, addresses, personal info, cart,
 * the chosen delivery and payment options, vouchers, payments and fees. An order can nest
 * sub-orders through parts, and it can point to the order it modifies through modifiedOf. Two
 * methods derive display values from this state.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.OrderStatus
import java.util.Date
import java.util.Locale

interface Order : Parcelable {
    var orderId: String
    /**
     * This singular id is nullable and sits beside the non-null packageIds list. trackingUrl and
     * trackingUrls follow the same pairing.
     */
    var packageId: String?
    val packageIds: ArrayList<String>
    /**
     * This is held as a Date, while deliveryDate is a String. getFormattedPlaceDate renders it,
     * and both its pattern and locale arguments default to null.
     */
    var placeDate: Date?
    var deliveryDate: String?
    var price: Price?
    var status: OrderStatus?
    var modifyEnabled: Boolean
    var deleteEnabled: Boolean
    var billingAddress: BillingAddress?
    var shippingAddress: ShippingAddress?
    var personalInfo: PersonalInfo?
    var parts: ArrayList<Order>?
    var cart: Cart?
    var trackingUrl: String?
    val trackingUrls: ArrayList<String>
    /**
     * The selected fields from here on record the customer's delivery method, delivery point,
     * payment method, time slot and postal code for this order.
     */
    var selectedDeliveryMethod: DeliveryMethod?
    var selectedDeliveryPoint: DeliveryPoint?
    var selectedPaymentMethod: PaymentMethod?
    var selectedDeliveryTimeSlot: SelectedDeliveryTimeSlot?
    var selectedPostalCode: String?
    var comment: String?
    var payment: ArrayList<PaymentTransferData>?
    var vouchers: ArrayList<Voucher>?
    var redemptionFee: Price?
    var calculatedExtraFees: ArrayList<Fee>?
    var modifiedOf: String?

    fun getFormattedPlaceDate(pattern: String? = null, locale: Locale? = null): String
    fun hasSelectedDeliveryTimeFrame(): Boolean
}
