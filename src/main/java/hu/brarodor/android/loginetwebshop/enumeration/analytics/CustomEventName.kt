/*
 * Nineteen constants, each with an event-name string; the strings do not follow one style, so none
 * can be derived mechanically from its constant name.
 */
package hu.brarodor.android.loginetwebshop.enumeration.analytics

enum class CustomEventName(@JvmField val value: String) {
    ADD_TO_WISHLIST("addToWishlist"),
    ADD_TO_STOCK_REMINDER("addToStockReminder"),
    APP_OPEN("appOpen"),
    ADD_PAYMENT_INFO("addPaymentInfo"),
    PRESENT_OFFER("presentOffer"),
    REMOVE_FROM_CART("removeFromCart"),
    VIEW_ITEM_LIST("viewItemList"),
    VIEW_SEARCH_RESULTS("viewSearchResults"),
    /**
     * From CONTENT_VIEW onward the strings are lowercase with underscores ("content_view"), while
     * those above are camelCase ("addToWishlist").
     */
    CONTENT_VIEW("content_view"),
    RATED_CONTENT("rated_content"),
    PRODUCT_SCAN("product_scan"),
    HOME_TILE("home_tile"),
    HOME_SOCIAL_ICON("home_social_icon"),
    SUBSCRIBE("subscribe"),
    SELECT_REPLACEMENT_PRODUCT("select_replacement_product"),
    SELECT_DELIVERY_METHOD("select_delivery_method"),
    ADD_VOUCHER("add_voucher"),
    ADD_LOYALTY_CARD("add_loyalty_card"),
    FILTER("filter")
}
