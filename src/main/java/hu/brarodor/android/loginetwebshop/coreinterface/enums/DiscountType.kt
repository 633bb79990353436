/*
 * Kinds that Discount.discountType can hold: flat, fix or percentage.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class DiscountType {
    flat,
    fix,
    percentage;
}
