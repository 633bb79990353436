/*
 * Data class wrapping one enum value; two instances are equal when their types match.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.productDetail

import hu.brarodor.android.loginetwebshop.enumeration.ProductRecommendationItemType

data class ProductRecommendationItemConfigurationModel(
    val type: ProductRecommendationItemType,
)
