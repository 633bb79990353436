/*
 * Two constants whose ordinals follow declaration order: MARKDOWN is 0 and HTML is 1.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ProductDescriptionTextFormat {
    MARKDOWN,
    HTML
}
