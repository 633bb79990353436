/*
 * Two lowercase constants; name() returns "simple" or "improved" exactly.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class LanguageScreenType {
    simple,
    improved
}
