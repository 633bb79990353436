/*
 * Holds an integer id and a variant id string, and two separate instances never compare equal.
 */
package hu.brarodor.android.loginetwebshop.event

class ProductSelectedOnRecentlyViewedViewEvent(val id: Int, val variantId: String)
