/*
 * Four plain constants: WISHLIST, SHOPPINGLIST, COMPARE and STOCK_REMINDER, with no data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class MoreOptionsType {
    WISHLIST,
    SHOPPINGLIST,
    COMPARE,
    STOCK_REMINDER
}
