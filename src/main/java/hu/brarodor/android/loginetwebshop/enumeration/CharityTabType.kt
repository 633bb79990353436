/*
 * Two plain constants whose names themselves end in TAB_TAG.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class CharityTabType {
    ROUNDING_TAB_TAG,
    SPECIAL_AMOUNT_TAB_TAG
}
