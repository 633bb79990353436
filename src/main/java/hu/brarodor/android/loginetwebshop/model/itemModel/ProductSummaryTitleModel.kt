/*
 * Marks the title row of a product summary list and carries no data of its own.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

class ProductSummaryTitleModel : BaseItemModel()
