/*
 * Pairs a variant id with an error message that may be null; compared by value.
 */
package hu.brarodor.android.loginetwebshop.event

data class AddToCartFinishedEvent(val variantId: String, val errorMessage: String?)
