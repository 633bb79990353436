/*
 * Six product variant statuses, with none as an explicit value.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class ProductVariantStatus {
    none,
    inStock,
    preorder,
    orderOnly,
    expired,
    inactive;
}
