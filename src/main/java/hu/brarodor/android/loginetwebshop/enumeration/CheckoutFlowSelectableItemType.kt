/*
 * Three plain constants: ADDRESS, SAME_BILLING_AND_SHIPPING and PAYMENT, with no data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class CheckoutFlowSelectableItemType {
    ADDRESS,
    SAME_BILLING_AND_SHIPPING,
    PAYMENT
}
