/*
 * Three constants, each carrying a fixed string in origin, for example CHECKOUT_FLOW holds
 * checkoutFlow.
 */
package hu.brarodor.android.loginetwebshop.enumeration.origin

enum class AddressesOrigin(val origin: String) {
    PROFILE("profile"),
    CHECKOUT("checkout"),
    CHECKOUT_FLOW("checkoutFlow");
}
