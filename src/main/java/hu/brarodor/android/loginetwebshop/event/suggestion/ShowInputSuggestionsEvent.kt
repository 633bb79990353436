/*
 * Holds one suggestion string; the generated equals compares events by that string.
 */
package hu.brarodor.android.loginetwebshop.event.suggestion

data class ShowInputSuggestionsEvent(val suggestion: String)
