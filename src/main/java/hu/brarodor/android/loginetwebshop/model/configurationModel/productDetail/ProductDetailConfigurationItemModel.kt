/*
 * Describes one block of a product detail screen as a type tag plus optional nested settings.
 * Every nested model defaults to null, so a caller passes only the ones that block needs.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.productDetail

import hu.brarodor.android.loginetwebshop.enumeration.ProductDetailConfigurationType
import hu.brarodor.android.loginetwebshop.model.configurationModel.home.CarouselConfigurationModel

/**
 * As a data class, equality and hashing compare the type and all seven nullable sub-models by
 * value.
 */
data class ProductDetailConfigurationItemModel(
    val type: ProductDetailConfigurationType,

    val productRecommendationConfigurationModel: ProductRecommendationConfigurationModel? = null,
    val productButtonContainerConfigurationModel: ProductButtonContainerConfigurationModel? = null,
    val productReviewsConfigurationModel: ProductReviewsConfigurationModel? = null,
    val productDescriptionConfigurationModel: ProductDescriptionConfigurationModel? = null,
    val productKeyFeaturesConfigurationModel: ProductKeyFeaturesConfigurationModel? = null,
    val productDistributorConfigurationModel: ProductDistributorConfigurationModel? = null,
    val carouselModel: CarouselConfigurationModel? = null,
)
