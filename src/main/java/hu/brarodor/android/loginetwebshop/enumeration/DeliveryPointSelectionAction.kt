/*
 * Two plain constants: one selects a point, the other navigates to it.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class DeliveryPointSelectionAction {
    SELECT_POINT_FOR_CHECKOUT,
    NAVIGATE_TO_POINT_DETAIL,
}
