/*
 * Sets how a product description is formatted and presented, defaulting to Markdown text in a
 * dropdown.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.productDetail

import hu.brarodor.android.loginetwebshop.enumeration.ProductDescriptionTextFormat
import hu.brarodor.android.loginetwebshop.enumeration.ProductDescriptionType

/**
 * Not a data class, so instances compare by identity.
 */
class ProductDescriptionConfigurationModel(
    val productDescriptionTextFormat: ProductDescriptionTextFormat = ProductDescriptionTextFormat.MARKDOWN,
    val productDescriptionType: ProductDescriptionType = ProductDescriptionType.DROPDOWN
)
