/*
 * Holds one product's SKU, names, price and currency; quantity is a Double, so fractional amounts
 * fit.
 */
package hu.brarodor.android.loginetwebshop.model.analyticsEventModel

import hu.brarodor.android.loginetwebshop.enumeration.analytics.CurrencyType

data class ProductLogModel (
    val sku: String,
    val name: String,
    val categoryName: String,
    val quantity: Double,
    val price: Double,
    val currency: CurrencyType
)
