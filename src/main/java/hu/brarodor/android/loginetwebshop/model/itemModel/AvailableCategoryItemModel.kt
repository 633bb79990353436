/*
 * A nullable category name paired with its availability flag.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class AvailableCategoryItemModel(val name: String?, val isAvailable: Boolean)
