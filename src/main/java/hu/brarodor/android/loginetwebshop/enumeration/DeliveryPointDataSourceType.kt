/*
 * Two plain constants: STORES and DELIVERY_POINTS, with no attached data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class DeliveryPointDataSourceType {
    STORES,
    DELIVERY_POINTS
}
