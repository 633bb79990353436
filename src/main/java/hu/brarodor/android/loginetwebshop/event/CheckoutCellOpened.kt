/*
 * Wraps an Int position; data class equality compares that position.
 */
package hu.brarodor.android.loginetwebshop.event

data class CheckoutCellOpened(val position: Int)
