/*
 * Three constants, each name ending in _TAB_TAG, with ordinals 0 to 2.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ShippingAddressTabType {
    ADDRESS_DETAILS_TAB_TAG,
    PARCEL_NUMBER_TAB_TAG,
    ADDRESS_LINES_TAB_TAG
}
