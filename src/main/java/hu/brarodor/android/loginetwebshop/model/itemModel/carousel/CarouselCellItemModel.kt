/*
 * Holds one carousel cell's product data as a BaseItemModel subtype, with its prices kept as
 * strings and a nullable listener attached.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.carousel

import hu.brarodor.android.loginetwebshop.coreinterface.model.Flag
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.DiscountModel
import hu.brarodor.android.loginetwebshop.ui.listener.ProductCollectionListener

import java.util.ArrayList

/**
 * productCollectionListener is a constructor var, so it can be reassigned after creation and still
 * takes part in equals, hashCode and toString; flags starts as a new empty list.
 */
data class CarouselCellItemModel (
    val itemId: String,
    val variantId: String,
    val name: String,
    val imageUrl: String,
    val rating: Float,
    val isDiscounted: Boolean,
    val price: String,
    val oldPrice: String,
    val grossPrice: String,
    val nettPrice: String,
    val discountValue: String,
    val flags: ArrayList<Flag> = arrayListOf(),
    val discountModel: DiscountModel,
    val isSpecialOffer: Boolean = false,
    var productCollectionListener: ProductCollectionListener?

) : BaseItemModel()
