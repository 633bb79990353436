/*
 * Two plain constants: LIGHT and DARK, with no attached data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class OrderDetailReplacementProductItemType {
    LIGHT,
    DARK;
}
