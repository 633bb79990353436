package hu.brarodor.android.loginetwebshop.enumeration

/**
 * Four constants, each carrying a capitalized string such as "Bold".
 */
enum class FontType(val value: String) {
    BOLD("Bold"),
    BOOK("Book"),
    LIGHT("Light"),
    MEDIUM("Medium")
}
