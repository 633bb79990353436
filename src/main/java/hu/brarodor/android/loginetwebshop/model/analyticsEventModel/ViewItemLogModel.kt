/*
 * Carries a viewed item's data for analytics logging; category and price may be null, but currency
 * is required.
 */
package hu.brarodor.android.loginetwebshop.model.analyticsEventModel

import hu.brarodor.android.loginetwebshop.enumeration.analytics.CurrencyType

data class ViewItemLogModel(
    val id: String,
    val name: String,
    val category: String? = null,
    val price: Double? = null,
    val currency: CurrencyType
)
