/*
 * Holds one item id string; the generated equals compares events by that id.
 */
package hu.brarodor.android.loginetwebshop.event.suggestion

data class SuggestedProductSelectedEvent(val itemId: String)
