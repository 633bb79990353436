/*
 * Three plain navigation targets: CART, CARD_PAYMENT and PROFILE, with no data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class OrderDetailNavigationAction {
    CART,
    CARD_PAYMENT,
    PROFILE
}
