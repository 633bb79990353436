/*
 * Holds the related products shown for one cart item variant, plus the open, loading and animation
 * flags a view can change.
 */
package hu.brarodor.android.loginetwebshop.model

import hu.brarodor.android.loginetwebshop.enumeration.RelatedProductsType
import hu.brarodor.android.loginetwebshop.model.itemModel.RelatedProductItemModel

/**
 * The three display flags default to false, but the option flag has no default, so each caller
 * must set it.
 */
data class RelatedProductsModel(
    val cartItemVariantId: String,
    val relatedProductItemModels: ArrayList<RelatedProductItemModel>,
    val selectedReplacementProductName: String?,
    var isOpen: Boolean = false,
    var isLoading: Boolean = false,
    var isAnimationInProgress: Boolean = false,
    var isDontNeedReplacementProductOptionAvailable: Boolean,
    val showRelatedProductsHeaderIcon: Boolean,
    val relatedProductsType: RelatedProductsType
)
