/*
 * Holds item and variant ids plus a nullable category id, with value-based equals, hashCode and
 * copy.
 */
package hu.brarodor.android.loginetwebshop.event

data class ProductSelectedToCompareEvent(val itemId: String, val variantId: String, val categoryId: String?)
