/*
 * Wraps one LanguageOption value; data class equality compares that option.
 */
package hu.brarodor.android.loginetwebshop.event

import hu.brarodor.android.loginetwebshop.enumeration.LanguageOption

data class ChangeLanguageEvent(val language: LanguageOption)
