/*
 * Two constants, VIEW_ONLY and SELECTABLE, with ordinals 0 and 1.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class VouchersScreenType {
    VIEW_ONLY,
    SELECTABLE
}
