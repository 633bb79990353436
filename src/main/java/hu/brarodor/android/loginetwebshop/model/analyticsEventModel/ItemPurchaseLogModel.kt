/*
 * One item's purchase for analytics; category and success default to null, so an unrecorded
 * outcome stays distinct from false.
 */
package hu.brarodor.android.loginetwebshop.model.analyticsEventModel

import hu.brarodor.android.loginetwebshop.enumeration.analytics.CurrencyType

data class ItemPurchaseLogModel(
        val grossPrice: Double,
        val tax: Double,
        val currency: CurrencyType,
        val name: String,
        val categoryName: String? = null,
        val id: String,
        val success: Boolean? = null)
