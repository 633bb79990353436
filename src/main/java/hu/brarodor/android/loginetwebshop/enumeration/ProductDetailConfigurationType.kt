/*
 * Seventeen constants with no fields; declaration order fixes each ordinal and the order values()
 * returns, so inserting one shifts every later ordinal.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ProductDetailConfigurationType {
    PRODUCT_GALLERY,
    PRODUCT_NAME,
    PRODUCT_RATING,
    PRODUCT_PRICE,
    PRODUCT_STOCK_INFO,
    PRODUCT_PACKAGE_ITEMS,
    PRODUCT_UNIT_SWITCHER,
    PRODUCT_COUNT_MODIFIER,
    PRODUCT_VARIANT_SELECTOR,
    PRODUCT_BUTTON_CONTAINER,
    PRODUCT_DYNAMIC_PART,
    PRODUCT_REVIEWS,
    PRODUCT_COLLECTION,
    PACKAGE_OFFERS,
    PRODUCT_DISTRIBUTOR,
    PRODUCT_REPLACEMENT,
    PRODUCT_CAROUSEL
}
