/*
 * Holds one recent search expression, its result count and label flag.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class RecentSearchItemModel(
    val expression : String,
    val resultCount : Int,
    val needToShowResultCountLabel : Boolean
)
