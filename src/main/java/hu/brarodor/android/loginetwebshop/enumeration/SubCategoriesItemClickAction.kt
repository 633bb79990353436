/*
 * Three constants; ANIMATION comes first, and the other two start with NAVIGATE_TO_.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class SubCategoriesItemClickAction {
    ANIMATION,
    NAVIGATE_TO_SUBCATEGORIES,
    NAVIGATE_TO_PRODUCT_LIST
}
