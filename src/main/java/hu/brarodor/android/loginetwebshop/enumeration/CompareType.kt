/*
 * Two plain constants: TWO_COLUMN and INFINITE_COLUMN, with no attached data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class CompareType {
    TWO_COLUMN,
    INFINITE_COLUMN
}
