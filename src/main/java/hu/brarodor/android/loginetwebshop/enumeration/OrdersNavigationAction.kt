/*
 * Single plain constant, CART, the only value of this type.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class OrdersNavigationAction {
    CART
}
