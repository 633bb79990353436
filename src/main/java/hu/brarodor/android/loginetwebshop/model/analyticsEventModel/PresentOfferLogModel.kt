/*
 * Holds one offered item's id, name, category, price and currency; quantity is a whole-number
 * Long.
 */
package hu.brarodor.android.loginetwebshop.model.analyticsEventModel

import hu.brarodor.android.loginetwebshop.enumeration.analytics.CurrencyType

data class PresentOfferLogModel(val id: String, val name: String, val category: String, val quantity: Long, val price: Double, val currency: CurrencyType)
