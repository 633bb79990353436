/*
 * Three lowercase constants; name() returns "hungarian", "english" or "systemLanguage".
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class LanguageOption {
    hungarian,
    english,
    systemLanguage
}
