/*
 * Carries the coupon code string exactly as given, with no trimming or validation here.
 */
package hu.brarodor.android.loginetwebshop.event.cart

data class AddVoucherClickedEvent(val couponCode: String)
