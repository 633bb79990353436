/*
 * Holds a mutable list of items, with a new empty list for each instance.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.productDetail

data class ProductRecommendationConfigurationModel(
    val items: ArrayList<ProductRecommendationItemConfigurationModel> = arrayListOf()
)
