/*
 * Two constants carrying snake_case strings, "postal_code" and "delivery_point_id".
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class CartQueryType (val value: String) {
    POSTAL_CODE("postal_code"),
    DELIVERY_POINT_ID("delivery_point_id")
}
