package hu.brarodor.android.loginetwebshop.enumeration

/**
 * Eighteen plain constants, each naming a kind of home tile, such as TIME_FRAME or STORE_MAP. None
 * of them carries data.
 */
enum class HomeTileItemType {
    TIME_FRAME,
    CATEGORIES,
    DISCOUNTS,
    LOYALTY_CARDS,
    FAVOURITES,
    SHOPPING_LISTS,
    ORDERS,
    CONTENT_PAGE,
    BRANDS,
    URL_HANDLER,
    SEEN_PRODUCTS,
    STORE_LIST,
    STORE_MAP,
    STORE_PAGER,
    CONTACTS,
    PRODUCT_LIST,
    WEB_CONTENT,
    DERMOCOSMETICS,
}
