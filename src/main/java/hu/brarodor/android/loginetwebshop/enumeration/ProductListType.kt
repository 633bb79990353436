/*
 * Five lowercase constants, so valueOf needs lowercase input: "card" matches, while "Card" throws.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ProductListType {
    simple,
    complex,
    labeled,
    card,
    big
}
