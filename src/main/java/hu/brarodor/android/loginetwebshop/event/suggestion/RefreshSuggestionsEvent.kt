/*
 * Holds one search string; the generated equals compares events by that string.
 */
package hu.brarodor.android.loginetwebshop.event.suggestion

data class RefreshSuggestionsEvent(val searchString: String)
