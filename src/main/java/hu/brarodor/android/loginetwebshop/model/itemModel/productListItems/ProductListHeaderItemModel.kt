/*
 * Holds a product list header's optional title image and description, result count, and
 * count-hiding flag.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productListItems

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

data class ProductListHeaderItemModel(
    val titleImageUrl: String?,
    val resultCount: Int,
    val hideCountIndicator: Boolean,
    val description: String? = null
): BaseItemModel()
