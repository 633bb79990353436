/*
 * Immutable value holding a variant id, a Double count and its Unit; equality compares all three
 * fields.
 */
package hu.brarodor.android.loginetwebshop.event.compare

import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit

data class AddToCartFromCompareTableHeaderCellEvent(
    val variantId: String,
    val count: Double,
    val unit: Unit
)
