/*
 * Six plain constants, in order from CONTACT_INFO to COMMENT.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class CheckoutSummaryItemType {
    CONTACT_INFO,
    DELIVERY_METHOD,
    DELIVERY_ADDRESS,
    BILLING_ADDRESS,
    PAYMENT_METHOD,
    COMMENT
}
