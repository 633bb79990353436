/*
 * Holds a trending expression, its result count, an optional icon resource and a flag for showing
 * the count label.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class TrendingItemModel(
    val iconRes: Int?,
    val expression: String,
    val resultCount: Int,
    val needToShowResultCountLabel: Boolean,
)
