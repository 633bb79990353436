/*
 * Bundles a key-features block's title, image, product name and optional nested feature models.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import hu.brarodor.android.loginetwebshop.enumeration.ProductKeyFeaturesType
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

/**
 * If left out, itemModels defaults to null and keyFeaturesType to DROPDOWN, though null may still
 * be passed explicitly.
 */
data class ProductKeyFeaturesItemModel(val title: String?, val imageUrl: String?, val productName: String?, val itemModels: ArrayList<KeyFeatureItemModel>? = null,
                                       val keyFeaturesType : ProductKeyFeaturesType? = ProductKeyFeaturesType.DROPDOWN) : BaseItemModel()
