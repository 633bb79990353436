/*
 * Seven plain constants, one for each bottom navigation entry, with no data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class BottomNavigationType {
    HOME,
    CATEGORIES,
    SEARCH,
    FAVOURITES,
    CREDIT_CARD,
    CART,
    PROFILE
}
