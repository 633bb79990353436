/*
 * Four constants, each with a snake_case unit string; for example, BOLD_COLORED carries
 * "bold_colored".
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class SummaryViewHighlightType(val unit: String) {
    NONE("none"),
    BOLD("bold"),
    BOLD_COLORED("bold_colored"),
    TOTAL_PRICE("total_price")
}
