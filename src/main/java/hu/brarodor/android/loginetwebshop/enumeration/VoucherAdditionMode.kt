/*
 * Two constants; SELECTABLE here is a different value from VouchersScreenType.SELECTABLE.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class VoucherAdditionMode {
    SELECTABLE,
    ADD_VOUCHER_BY_CODE
}
