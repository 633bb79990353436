/*
 * Open base class with no members, extended by AddressSuggestionItemModel.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

open class BaseItemModel
