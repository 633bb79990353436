/*
 * Holds SKU, name, category, price with currency and a Double quantity; every field must be
 * supplied.
 */
package hu.brarodor.android.loginetwebshop.model.analyticsEventModel

import hu.brarodor.android.loginetwebshop.enumeration.analytics.CurrencyType

data class RemoveFromCartLogModel(
    val sku: String,
    val name: String,
    val category: String,
    val price: Double,
    val currency: CurrencyType,
    val quantity: Double
)
