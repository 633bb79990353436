/*
 * Nineteen constants with no data; DO_NOTHING is declared last with ordinal 18, so adding a
 * constant before it shifts that ordinal and the values() order.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class TileItemActionType {
    NAV_TO_SHIPPING_METHOD_SELECTOR,
    NAV_TO_CATEGORIES,
    NAV_TO_DISCOUNTS,
    NAV_TO_LOYALTY_CARDS,
    NAV_TO_FAVOURITES,
    NAV_TO_SHOPPING_LISTS,
    NAV_TO_ORDERS,
    NAV_TO_RECENTLY_VIEWED,
    NAV_TO_CONTENT_PAGE,
    OPEN_WEB_CONTENT,
    HANDLE_URL,
    NAV_TO_BRANDS,
    NAV_TO_STORE_MAP,
    NAV_TO_STORE_LIST,
    NAV_TO_STORE_PAGER,
    NAV_TO_CONTACTS,
    NAV_TO_PRODUCT_LIST,
    NAV_TO_DERMOCOSMETICS,
    DO_NOTHING
}
