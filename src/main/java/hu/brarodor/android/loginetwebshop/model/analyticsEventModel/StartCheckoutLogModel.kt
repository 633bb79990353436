/*
 * Holds gross and shipping prices sharing one currency, an item count, and a transactionId that
 * defaults to null.
 */
package hu.brarodor.android.loginetwebshop.model.analyticsEventModel

import hu.brarodor.android.loginetwebshop.enumeration.analytics.CurrencyType

data class StartCheckoutLogModel(
    val grossPrice: Double,
    val shippingPrice: Double,
    val currency: CurrencyType,
    val itemCount: Int,
    val transactionId: String? = null
)
