/*
 * Three constants, with ALL declared after WISHLIST and SHOPPINGLIST.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class UserListScreenType {
    WISHLIST,
    SHOPPINGLIST,
    ALL
}
