/*
 * Two voucher types, normal and special.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class VoucherType {
    normal,
    special;
}
