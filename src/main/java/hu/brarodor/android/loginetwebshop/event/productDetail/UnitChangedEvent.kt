/*
 * Wraps the newly chosen Unit, meaning the imported type rather than Kotlin's built-in Unit.
 */
package hu.brarodor.android.loginetwebshop.event.productDetail

import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit

data class UnitChangedEvent(
    val changedUnit: Unit
)
