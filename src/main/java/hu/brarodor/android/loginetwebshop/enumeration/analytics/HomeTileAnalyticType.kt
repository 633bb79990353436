/*
 * Twelve constants, each with a type string that can differ from its name: SELECT_DELIVERY carries
 * "Delivery", and LOYALTY_CARD carries "Loyalty card" with a space.
 */
package hu.brarodor.android.loginetwebshop.enumeration.analytics

enum class HomeTileAnalyticType(val type: String) {
    SELECT_DELIVERY("Delivery"),
    CATEGORIES("Categories"),
    SALES("Sales"),
    LOYALTY_CARD("Loyalty card"),
    WISH_LIST("Wishlist"),
    SHOPPING_LIST("Shopping lists"),
    MY_ORDERS("Orders"),
    CONTENT_PAGE("Content page"),
    STORES("Stores"),
    RECENTLY_VIEWED("Recently viewed"),
    CONTACTS("Contacts"),
    DERMOCOSMETICS("Dermocosmetics")
}
