/*
 * Bundles the inputs of a product gallery: a preload flag, an optional variant image, the gallery
 * entries, optional flags and the owning view model. The discount fields are var, so they can be
 * set after construction; isDiscounted starts as false.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import hu.brarodor.android.loginetwebshop.coreinterface.model.Flag
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.DiscountModel
import hu.brarodor.android.loginetwebshop.viewModel.product.productDetail.ProductDetailsViewModel

import java.util.ArrayList

data class GalleryModel(
    val isPreloadState: Boolean,
    val variantImage: String? = null,
    val models: ArrayList<GalleryItemModel>,
    val flags: ArrayList<Flag>? = null,
    val viewModel: ProductDetailsViewModel,
    var discountModel: DiscountModel? = null,
    var isDiscounted: Boolean = false
) : BaseItemModel()
