/*
 * Two plain constants: DELIVERY and PAYMENT, with no attached data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class CheckoutSelectableMenuItemType {
    DELIVERY,
    PAYMENT
}
