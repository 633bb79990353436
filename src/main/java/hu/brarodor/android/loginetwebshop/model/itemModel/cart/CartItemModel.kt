/*
 * Holds one cart row: prices and quantity as strings, discount details, variant status, flags and
 * mutable remove-button state.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.cart

import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.model.Flag
import hu.brarodor.android.loginetwebshop.model.RelatedProductsModel
import hu.brarodor.android.loginetwebshop.model.itemModel.DiscountModel

/**
 * The ids override the base vals as vars that default to empty strings; each instance gets its own
 * empty flags list, and a row starts removable with its remove button not loading.
 */
data class CartItemModel(
    override var itemId: String = "",
    override var variantId: String = "",
    val discounted: Boolean,
    val imageUrl: String?,
    val itemName: String,
    val oldPrice: String?,
    val nettPrice: String?,
    val grossPrice: String?,
    var vatPercentage: String? = null,
    val unitPrice: String,
    val discount: String?,
    val quantity: String,
    override val relatedProductsModel: RelatedProductsModel?,
    var isRemoveButtonLoading: Boolean = false,
    var isRemoveAble: Boolean = true,
    var discountModel: DiscountModel,
    var isItemInPackage: Boolean,
    val status: ProductVariantStatus,
    val flags: ArrayList<Flag> = ArrayList()
) : BaseCartProductItemModel()
