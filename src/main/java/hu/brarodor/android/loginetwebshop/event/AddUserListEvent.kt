/*
 * Immutable payload with one list name; data class equality compares that name.
 */
package hu.brarodor.android.loginetwebshop.event

data class AddUserListEvent(val listName: String)
