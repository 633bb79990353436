/*
 * Nine plain constants, declared in order from SHIPPING_INFO through COMMENT, with no attached
 * data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class CheckoutMenuItemType {
    SHIPPING_INFO,
    PERSONAL_DATA,
    SHIPPING_METHOD,
    SHIPPING_ADDRESS,
    SAME_BILLING_AND_SHIPPING,
    BILLING,
    PAYMENT_METHOD,
    DATE_SELECTOR,
    COMMENT
}
