/*
 * Two plain constants: PACKAGE_ID and TRACKING_URL, with no attached data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ParcelTrackingType {
    PACKAGE_ID,
    TRACKING_URL
}
