/*
 * Three constants; NONE is declared last and has ordinal 2.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class RelatedProductsType {
    REPLACEMENT_PRODUCTS,
    PACKAGE_OFFERS,
    NONE
}
