/*
 * Two constants, PREVIEW and ALL, with no attached data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ProductReviewsViewType {
    PREVIEW,
    ALL
}
