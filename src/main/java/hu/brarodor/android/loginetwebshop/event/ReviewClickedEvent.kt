/*
 * Carries one review id string, with value-based equals, hashCode and toString.
 */
package hu.brarodor.android.loginetwebshop.event

data class ReviewClickedEvent(val reviewId: String)
