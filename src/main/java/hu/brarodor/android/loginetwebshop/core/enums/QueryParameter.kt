/*
 * Pairs each constant with a lowercase, underscore-separated string in value that differs from the
 * constant name only in case.
 */
package hu.brarodor.android.loginetwebshop.core.enums

enum class QueryParameter(val value: String) {
    CATEGORY_ID("category_id"),
    CATEGORIES("categories"),
    SEARCH("search"),
    SORT("sort"),
    DISCOUNTED_ONLY("discounted_only"),
    FILTERS("filters"),
    CURSOR("cursor"),
    LIMIT("limit"),
    POSTAL_CODE("postal_code"),
    EXPLICIT_HARD_FILTERS("explicit_hard_filters"),
}
