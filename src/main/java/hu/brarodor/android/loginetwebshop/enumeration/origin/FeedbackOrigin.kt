/*
 * Four constants with no extra data, declared from CREDIT_CARDS down to CHECKOUT_FLOW.
 */
package hu.brarodor.android.loginetwebshop.enumeration.origin

enum class FeedbackOrigin {
    CREDIT_CARDS,
    CARD_PAYMENT,
    CHECKOUT,
    CHECKOUT_FLOW
}
