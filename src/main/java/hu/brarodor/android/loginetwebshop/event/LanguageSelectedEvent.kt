/*
 * Data class wrapping one LanguageOption value, compared by value.
 */
package hu.brarodor.android.loginetwebshop.event

import hu.brarodor.android.loginetwebshop.enumeration.LanguageOption

data class LanguageSelectedEvent(val language: LanguageOption)
