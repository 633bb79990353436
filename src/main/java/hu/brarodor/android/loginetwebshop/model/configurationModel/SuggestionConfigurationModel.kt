/*
 * Required counts of suggestion texts and suggested products for search.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel

data class SuggestionConfigurationModel(val numberOfSearchSuggestionTexts: Int, val numberOfSearchSuggestionProducts: Int)
