/*
 * Wraps a single cart item variant id, and equality follows that id's value.
 */
package hu.brarodor.android.loginetwebshop.event

data class ReplacementProductSelectionSuccessEvent(val cartItemVariantId: String)
