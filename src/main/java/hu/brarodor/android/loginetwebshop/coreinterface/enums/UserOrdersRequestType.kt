/*
 * Two order request kinds: the initial load or more orders.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class UserOrdersRequestType {
    INITIAL,
    MORE_ORDERS;
}
