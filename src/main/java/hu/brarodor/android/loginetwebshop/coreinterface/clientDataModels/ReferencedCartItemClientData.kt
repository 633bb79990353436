/*
 * Holds a cart entry that references a variant by id, with optional count and unit.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit

public data class ReferencedCartItemClientData (
    var variantId: String,
    var count: Double?,
    var selectedUnit: Unit?
)
