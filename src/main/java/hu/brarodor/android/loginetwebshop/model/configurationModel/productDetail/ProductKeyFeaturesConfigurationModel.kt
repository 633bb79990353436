package hu.brarodor.android.loginetwebshop.model.configurationModel.productDetail

import hu.brarodor.android.loginetwebshop.enumeration.ProductKeyFeaturesType

/**
 * Holds the display type for key features, which defaults to DROPDOWN when omitted, and compares
 * by reference.
 */
class ProductKeyFeaturesConfigurationModel(
    val productKeyFeaturesType: ProductKeyFeaturesType = ProductKeyFeaturesType.DROPDOWN
)
