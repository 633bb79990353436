/*
 * Describes one product-description row as a BaseItemModel; only imageUrl and productName must be
 * passed.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import hu.brarodor.android.loginetwebshop.enumeration.ProductDescriptionTextFormat
import hu.brarodor.android.loginetwebshop.enumeration.ProductDescriptionType
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

/**
 * If omitted, descriptionType defaults to DROPDOWN and the format to MARKDOWN; both still accept
 * an explicit null.
 */
data class ProductDescriptionItemModel(
    val title: String? = null,
    val imageUrl: String?,
    val productName: String,
    val description: String? = null,
    val descriptionType: ProductDescriptionType? = ProductDescriptionType.DROPDOWN,
    val descriptionTextFormat: ProductDescriptionTextFormat? = ProductDescriptionTextFormat.MARKDOWN
) : BaseItemModel()
