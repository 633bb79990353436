/*
 * Bundles a recommendation view model with its list of recommendation configurations, so both
 * travel together as one item wherever BaseItemModel items are accepted.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import hu.brarodor.android.loginetwebshop.model.configurationModel.productDetail.ProductRecommendationItemConfigurationModel
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.viewModel.product.ProductRecommendationViewModel

data class ProductRecommendationItemModel(
    val viewModel: ProductRecommendationViewModel,
    val items: ArrayList<ProductRecommendationItemConfigurationModel>
) : BaseItemModel()
