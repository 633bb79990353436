/*
 * Data class holding a String id and a Double count, compared by value.
 */
package hu.brarodor.android.loginetwebshop.event

data class CountChangedEvent(val id: String, val count: Double)
