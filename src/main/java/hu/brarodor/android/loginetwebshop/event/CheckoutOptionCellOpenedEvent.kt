/*
 * Plain class holding an Int position; equality is by instance, not position.
 */
package hu.brarodor.android.loginetwebshop.event

class CheckoutOptionCellOpenedEvent(val position: Int)
