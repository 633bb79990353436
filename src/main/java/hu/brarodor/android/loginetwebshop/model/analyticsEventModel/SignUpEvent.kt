/*
 * Pairs a provider string with a success flag; both fields must be supplied.
 */
package hu.brarodor.android.loginetwebshop.model.analyticsEventModel

data class SignUpEvent(val provider: String, val success: Boolean)
