/*
 * Holds one coupon code string, and instances with equal codes are equal.
 */
package hu.brarodor.android.loginetwebshop.event

data class SelectVoucherEvent(val couponCode: String)
