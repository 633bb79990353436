/*
 * Lists the checkout steps. The flow order comes from the configured step list, not from this
 * declaration.
 */
package hu.brarodor.android.loginetwebshop.util.navigation

enum class CheckoutFlowState {
    SESSION,
    CONTACT_INFO,
    DELIVERY_METHOD,
    DELIVERY_ADDRESS,
    BILLING_ADDRESS,
    PAYMENT_METHOD,
    COMMENT,
    CHECKOUT_SUMMARY,
    FEEDBACK
}
