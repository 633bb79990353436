/*
 * Two constants; PRODUCT_CAROUSEL shares a name with a ProductDetailConfigurationType constant but
 * is a separate value.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class SubCategoriesHeaderType {
    IMAGE,
    PRODUCT_CAROUSEL
}
