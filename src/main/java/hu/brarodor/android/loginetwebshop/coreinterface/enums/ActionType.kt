/*
 * Enumerates eight action kinds, from product lists to static and web content.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class ActionType {
    productList,
    detailedVariant,
    preparedSearch,
    simpleNavigation,
    explicitCategory,
    addVoucher,
    staticContent,
    webContent;
}
