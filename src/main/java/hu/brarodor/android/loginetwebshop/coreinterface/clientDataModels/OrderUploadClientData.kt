/*
 * Gathers an order's addresses, personal details, voucher codes, chosen delivery and payment
 * options and delivery dates, as fields that are each mutable and null by default.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

import java.util.ArrayList
import java.util.Date

data class OrderUploadClientData(
	var shippingAddress: ShippingAddressClientData? = null,
	var billingAddress: BillingAddressClientData? = null,
	var personalInfo: PersonalInfoClientData? = null,
	var voucherCodes: ArrayList<String>? = null,
	var selectedDeliveryMethodId: String? = null,
	var selectedDeliveryPointId: String? = null,
	var selectedPaymentMethodId: String? = null,
	var selectedPostalCode: String? = null,
	var deliveryFromDate: Date? = null,
	var deliveryToDate: Date? = null,
	var comment: String? = null)
