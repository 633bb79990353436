/*
 * Four navigation tabs: search, category, profile and cart.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class NavigationTabType {
    search,
    category,
    profile,
    cart;
}
