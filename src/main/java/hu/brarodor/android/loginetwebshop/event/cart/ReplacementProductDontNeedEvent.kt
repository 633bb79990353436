/*
 * Carries only a cart item variant id; as a plain class, equality is by identity.
 */
package hu.brarodor.android.loginetwebshop.event.cart

class ReplacementProductDontNeedEvent(val cartItemVariantId: String)
