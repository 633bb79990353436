/*
 * Five product list request kinds, such as initial load, next page and full reload.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class ProductListRequestType {
    INITIAL,
    NEXT_PAGE,
    FULL_RELOAD,
    SUGGESTION,
    CACHED;
}
