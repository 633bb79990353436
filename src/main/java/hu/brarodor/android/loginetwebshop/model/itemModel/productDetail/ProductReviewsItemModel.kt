/*
 * Gathers a product's item and variant ids, image URL and name with optional review data; reviews
 * and the summary default to null, previewCounter to zero, and button visibility must be given.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import hu.brarodor.android.loginetwebshop.coreinterface.model.Review
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReviewSum
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

data class ProductReviewsItemModel(
    val itemId: String,
    val variantId: String,
    val imageUrl: String,
    val name: String,
    val reviews: ArrayList<Review>? = null,
    val reviewSum: ReviewSum? = null,
    val previewCounter: Int = 0,
    val isWriteReviewButtonVisible: Boolean
) : BaseItemModel()
