/*
 * Carries one search expression string, and instances with the same text are equal.
 */
package hu.brarodor.android.loginetwebshop.event

data class SearchRecordClickedEvent(val searchExpression: String)
