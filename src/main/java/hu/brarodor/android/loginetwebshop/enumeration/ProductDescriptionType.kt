/*
 * Two constants, DROPDOWN and NAVIGATING; reordering them changes both ordinals.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ProductDescriptionType {
    DROPDOWN,
    NAVIGATING
}
