/*
 * Holds what one product-list cell shows and tracks for a single product variant (identifiers,
 * preformatted price strings, discount and flag data, quantity stepping limits, and cart,
 * wish-list and stock-reminder state); only itemId, variantId, sku, name and status must be
 * supplied, and every other field starts null, false, empty or at its default.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productListItems

import androidx.lifecycle.MutableLiveData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.AddToCartButtonState
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.coreinterface.model.Flag
import hu.brarodor.android.loginetwebshop.enumeration.MoreOptionsType
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.DiscountModel

/**
 * Because this is a data class, equals, hashCode and copy use every constructor property, so
 * changing a var also changes the hash. copy is shallow, so a copy shares the same flags and
 * moreOptions lists and the same addedToCartCount LiveData, and a count posted through one
 * instance is seen through the other.
 */
data class ProductListCellItemModel(
    var itemId: String,
    var variantId: String,
    var sku: String,
    var name: String,
    var imageUrl: String? = null,
    var price: String? = null,
    var pricePerUnit: String? = null,
    var alternativePrice: String? = null,
    var isDiscounted: Boolean = false,
    var oldPrice: String? = null,
    var grossPrice: String? = null,
    var nettPrice: String? = null,
    var vatPrice: String? = null,
    var vatPercentage: String? = null,
    var discount: String? = null,
    var discountIndicatorModel: DiscountModel? = null,
    var isConvertible: Boolean = false,
    var unit: Unit = Unit.db,
    var packageCount: String? = null,
    var averageReviewSum: Float? = null,

    var flags: ArrayList<Flag> = arrayListOf(),

    var quantityStepSize: Double = 1.0,
    var maxQuantityChoices: Double = 1.0,
    var weightPerPieceRatio: Double = 0.0,
    var packageUnit: String? = null,
    var addedToCartCount: MutableLiveData<Double> = MutableLiveData(),
    val productCartRelatedAvailability: AddToCartButtonState = AddToCartButtonState.undecidable,
    val status: ProductVariantStatus,
    var isAddToCartLoading: Boolean = false,
    var isAddedToWishList: Boolean = false,
    var isAddedToStockReminder: Boolean = false,
    var isMoreButtonNeeded: Boolean = false,
    var moreOptions: ArrayList<MoreOptionsType> = arrayListOf(),
    var isSpecialOffer: Boolean = false,
    val isPackage: Boolean = false
): BaseItemModel()
