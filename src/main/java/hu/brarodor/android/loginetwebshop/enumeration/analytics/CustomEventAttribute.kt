/*
 * Fifteen constants, each with a key string; the strings mix camelCase ("itemId") and snake_case
 * ("discounted_only").
 */
package hu.brarodor.android.loginetwebshop.enumeration.analytics

enum class CustomEventAttribute(@JvmField val value: String) {
    ITEM_ID("itemId"),
    ITEM_NAME("itemName"),
    ITEM_CATEGORY("itemCategory"),
    PRICE("price"),
    VALUE("value"),
    CURRENCY("currency"),
    QUANTITY("quantity"),
    SEARCH_TERM("searchTerm"),
    SORT("sort"),
    DISCOUNTED_ONLY("discounted_only"),
    CONTENT_NAME("content_name"),
    CONTENT_TYPE("content_type"),
    CONTENT_ID("content_id"),
    RATING("rating"),
    TILE("tile")
}
