/*
 * Two plain constants: ONE_PAGE and FLOW, with no attached data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class CheckoutType {
    ONE_PAGE,
    FLOW
}
