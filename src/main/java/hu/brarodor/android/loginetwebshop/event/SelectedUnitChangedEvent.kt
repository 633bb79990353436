/*
 * Holds a string id with a Unit value; Unit is the imported core enum, not Kotlin's Unit.
 */
package hu.brarodor.android.loginetwebshop.event

import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit

data class SelectedUnitChangedEvent (
    val id: String,
    val unit: Unit)
