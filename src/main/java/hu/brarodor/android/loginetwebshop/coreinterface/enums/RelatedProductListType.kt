/*
 * Two related product list kinds, package_offers and related_products, kept in snake_case.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class RelatedProductListType {
    package_offers,
    related_products;
}
