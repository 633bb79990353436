/*
 * Wraps one non-null suggestion string; being a data class, it gets value equality and copy.
 */
package hu.brarodor.android.loginetwebshop.event

data class StartSearchEvent(val suggestion: String)
