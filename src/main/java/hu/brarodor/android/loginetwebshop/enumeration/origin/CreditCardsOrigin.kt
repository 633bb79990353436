/*
 * Four constants whose ordinals run from ORDER_DETAIL at zero to CHECKOUT_FLOW at three.
 */
package hu.brarodor.android.loginetwebshop.enumeration.origin

enum class CreditCardsOrigin {
    ORDER_DETAIL,
    PROFILE,
    CHECKOUT,
    CHECKOUT_FLOW
}
