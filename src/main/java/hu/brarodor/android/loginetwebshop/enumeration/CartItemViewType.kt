package hu.brarodor.android.loginetwebshop.enumeration

/**
 * Four constants whose value equals their ordinal, from 0 to 3.
 */
enum class CartItemViewType(val value:Int) {
    CART_ITEM(0),
    VOUCHER_ITEM(1),
    SUMMARY_ITEM(2),
    MODIFY_CART_ITEM(3)
}
