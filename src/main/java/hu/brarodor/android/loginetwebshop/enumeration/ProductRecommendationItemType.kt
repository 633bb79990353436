/*
 * Two constants; values() lists RECENTLY_VIEWED first, then RECOMMENDED.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ProductRecommendationItemType {
    RECENTLY_VIEWED,
    RECOMMENDED
}
