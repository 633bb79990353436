/*
 * Holds one summary row whose name, quantity and price are all preformatted strings.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class ProductSummaryItemModel(
    val name: String,
    val quantity: String,
    val price: String
) : BaseItemModel()
