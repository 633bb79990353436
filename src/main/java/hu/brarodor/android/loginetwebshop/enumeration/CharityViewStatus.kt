/*
 * Two plain constants: EDITABLE and SAVED, with no attached data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class CharityViewStatus {
    EDITABLE,
    SAVED
}
