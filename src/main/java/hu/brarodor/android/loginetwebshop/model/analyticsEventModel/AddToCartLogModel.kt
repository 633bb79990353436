/*
 * Carries one add-to-cart analytics event as a plain value with generated equality.
 */
package hu.brarodor.android.loginetwebshop.model.analyticsEventModel

import hu.brarodor.android.loginetwebshop.enumeration.analytics.CurrencyType

/**
 * quantity is a Double, so fractional amounts fit.
 */
data class AddToCartLogModel(
    val id: String,
    val name: String,
    val price: Double,
    val currency: CurrencyType,
    val categoryName: String,
    val quantity: Double
)
