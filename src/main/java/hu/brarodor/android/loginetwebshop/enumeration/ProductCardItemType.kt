/*
 * Three plain constants: ADD_TO_CART_AFTER_SELECT, NORMAL and PACKAGE_ITEM, with no data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ProductCardItemType {
    ADD_TO_CART_AFTER_SELECT,
    NORMAL,
    PACKAGE_ITEM
}
