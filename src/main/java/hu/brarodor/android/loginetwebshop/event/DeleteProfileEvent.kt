/*
 * Data class holding one password String, compared by value.
 */
package hu.brarodor.android.loginetwebshop.event

data class DeleteProfileEvent(val password: String)
