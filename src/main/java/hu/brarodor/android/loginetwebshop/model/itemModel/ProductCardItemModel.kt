/*
 * Holds the display state of one product card as a BaseItemModel, so it can sit beside other item
 * types in one list. Prices come in as preformatted strings, and wishlist state is shared through
 * an optional MutableLiveData that observers can watch.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import androidx.lifecycle.MutableLiveData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.coreinterface.model.Flag
import hu.brarodor.android.loginetwebshop.enumeration.ProductCardItemType
import hu.brarodor.android.loginetwebshop.ui.listener.ProductCollectionListener

/**
 * The var properties (isAddToWishListButtonLoading, isSelectedAsPackageOffer,
 * productCollectionListener) can change after construction and still count in the generated equals
 * and hashCode.
 */
data class ProductCardItemModel(
    val itemId: String,
    val variantId: String,
    val image: String,
    val name: String,
    val oldPrice: String,
    val price: String,
    val grossPrice: String,
    val nettPrice: String,
    val isDiscounted: Boolean = false,
    val averageReviewSum: Float? = null,
    val isAddedToWishListLiveData: MutableLiveData<Boolean>?,
    var isAddToWishListButtonLoading: Boolean,
    val showAddToFavouritesButton: Boolean = false,
    val discountModel: DiscountModel,
    val productCardItemType: ProductCardItemType = ProductCardItemType.NORMAL,
    var isSelectedAsPackageOffer: Boolean = false,
    val count: Double? = null,
    val unit: Unit? = null,
    val isSpecialOffer: Boolean = false,
    var productCollectionListener: ProductCollectionListener?,
    val flags: ArrayList<Flag> = arrayListOf()
) : BaseItemModel()
