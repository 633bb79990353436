/*
 * Holds one cart item variant id, with equals and hashCode generated from it.
 */
package hu.brarodor.android.loginetwebshop.event

data class ReplacementProductSelectionErrorEvent(val cartItemVariantId: String)
