/*
 * Two constants, NAVIGATION and SEARCH, with ordinals 0 and 1.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class TitleBarType {
    NAVIGATION,
    SEARCH
}
