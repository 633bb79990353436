/*
 * Plain class with an Int id, an Int position and a Double count, with identity-based equality.
 */
package hu.brarodor.android.loginetwebshop.event

class ProductCountChangedEvent(val id: Int, val position: Int, val count: Double)
