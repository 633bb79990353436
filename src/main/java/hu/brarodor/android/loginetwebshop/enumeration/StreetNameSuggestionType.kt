/*
 * Three constants; VALIDATED is declared first, so its ordinal is 0.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class StreetNameSuggestionType {
    VALIDATED,
    ENABLED,
    DISABLED
}
