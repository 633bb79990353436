/*
 * Holds a filter id with lower and upper price bounds as Float values.
 */
package hu.brarodor.android.loginetwebshop.event.filter

data class FilterPriceRangeChangedEvent(
    val filterId: String,
    val lowerPrice: Float,
    val upperPrice: Float
)
