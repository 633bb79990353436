/*
 * Names eight collection kinds, including banner, banners, popup, categories and products.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class CollectionId {
    banner,
    banners,
    popup,
    handpicked,
    other,
    empty,
    categories,
    products;
}
