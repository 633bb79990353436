/*
 * Pairs an input string with a suggestion, as a BaseItemModel subtype.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class SuggestionTextItemModel(
    val inputString: String = "",
    val suggestion: String = ""
) : BaseItemModel()
