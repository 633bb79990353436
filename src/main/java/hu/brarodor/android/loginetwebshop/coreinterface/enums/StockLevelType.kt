/*
 * Four stock levels, declared from outOfStock up to high.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class StockLevelType {
    outOfStock,
    low,
    average,
    high;
}
