/*
 * Single plain constant, ORDERS, the only value of this type.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class FeedbackNavigationAction {
    ORDERS
}
