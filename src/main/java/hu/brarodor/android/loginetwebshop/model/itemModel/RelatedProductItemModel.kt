/*
 * Holds display and selection data for one related product; four fields are var and can change
 * after construction.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class RelatedProductItemModel(
    var itemId : String = "",
    var variantId : String = "",
    var relatedProductRootConstraintLayoutId: Int? = null,
    val imageUrl : String,
    val productName : String,
    val productPrice : String,

    val cartItemVariantId: String,
    val relatedProductVariantId: String,
    val isChosen: Boolean?,
    val isDiscounted: Boolean,
    var discountModel : DiscountModel

)
