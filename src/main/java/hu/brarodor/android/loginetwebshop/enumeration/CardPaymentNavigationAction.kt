/*
 * Three plain navigation targets with no data attached to them.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class CardPaymentNavigationAction {
    ORDERS,
    CHECKOUT_FLOW_NEXT_PAGE,
    FEEDBACK
}
