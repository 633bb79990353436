/*
 * Holds one input string; the generated equals compares events by that string.
 */
package hu.brarodor.android.loginetwebshop.event.suggestion

data class RefreshInputSuggestionsEvent(val inputString: String)
