/*
 * Three constants; values() returns them in declared order, CHECKOUT_FLOW first and ORDER_DETAIL
 * last.
 */
package hu.brarodor.android.loginetwebshop.enumeration.origin

enum class CardPaymentOrigin {
    CHECKOUT_FLOW,
    CHECKOUT,
    ORDER_DETAIL
}
