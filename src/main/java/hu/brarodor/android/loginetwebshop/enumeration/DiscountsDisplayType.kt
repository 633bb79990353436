/*
 * Two plain constants: PRODUCT_LIST and CATEGORY, with no attached data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class DiscountsDisplayType {
    PRODUCT_LIST,
    CATEGORY
}
