/*
 * Plain class holding an integer count that is stored without a range check.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.productDetail

class ProductReviewsConfigurationModel(
    val previewCounter: Int
)
