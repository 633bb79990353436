/*
 * Pairs a ProductListClientData with a fromSearch flag, and the data class's equality and copy
 * cover both fields.
 */
package hu.brarodor.android.loginetwebshop.event.filter

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData

data class FilterEvent(
    val productListClientData: ProductListClientData,
    val fromSearch: Boolean
)
