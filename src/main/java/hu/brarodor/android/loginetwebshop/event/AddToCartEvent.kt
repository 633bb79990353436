/*
 * Holds an id, a Double count and the imported Unit, which shadows Kotlin's Unit here.
 */
package hu.brarodor.android.loginetwebshop.event

import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit

class AddToCartEvent(val id: String, val count: Double, val unit: Unit)
