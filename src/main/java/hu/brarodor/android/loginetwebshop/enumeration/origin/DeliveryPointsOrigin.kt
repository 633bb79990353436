/*
 * Three constants with no extra data, ordered CHECKOUT_FLOW, CHECKOUT, then
 * DELIVERY_METHOD_SELECTOR_PAGER.
 */
package hu.brarodor.android.loginetwebshop.enumeration.origin

enum class DeliveryPointsOrigin {
    CHECKOUT_FLOW,
    CHECKOUT,
    DELIVERY_METHOD_SELECTOR_PAGER
}
