/*
 * Holds a cart item's variant id, and instances with matching ids compare equal.
 */
package hu.brarodor.android.loginetwebshop.event

data class ReplacementOptionApprovedEvent(val cartItemVariantId: String)
