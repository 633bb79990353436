/*
 * Maps each query parameter constant to its string key, which callers read through value.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class QueryParameter(val value: String) {
    CATEGORY_ID("category_id"),
    CATEGORIES("categories"),
    LIST_NAME("list_name"),
    /**
     * The key differs from the constant name here: SEARCH sends substring.
     */
    SEARCH("substring"),
    SORT_BY("sort_by"),
    SORT_KEY("sort_key"),
    DISCOUNTED_ONLY("discounted_only"),
    FILTERS("filters"),
    FILTER_VALUES("filter_values"),

    RANGE_FROM("range_from"),
    RANGE_LENGTH("range_length"),;
}
