/*
 * Carries a product's integer id and string variant id, and as a plain class it compares by
 * reference only.
 */
package hu.brarodor.android.loginetwebshop.event

class ProductSelectedOnProductCarouselViewEvent(val id: Int, val variantId: String)
