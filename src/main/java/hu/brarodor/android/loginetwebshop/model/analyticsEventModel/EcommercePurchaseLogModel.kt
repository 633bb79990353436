/*
 * Holds a completed purchase's analytics figures, with price, tax and shipping as Doubles in one
 * currency.
 */
package hu.brarodor.android.loginetwebshop.model.analyticsEventModel

import hu.brarodor.android.loginetwebshop.enumeration.analytics.CurrencyType

data class EcommercePurchaseLogModel(
    val transactionId: String,
    val price: Double,
    val currency: CurrencyType,
    val tax: Double,
    val shipping: Double
)
