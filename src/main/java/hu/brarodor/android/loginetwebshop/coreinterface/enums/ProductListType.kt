/*
 * Declares a single product list type, sales.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class ProductListType {
    sales;
}
