/*
 * Holds the display and cart state of one product entry in a list, combining price and discount
 * figures, unit and quantity stepping, flags, an observable in-cart amount and loading flags for
 * the add and remove buttons.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import androidx.lifecycle.MutableLiveData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.AddToCartButtonState
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.coreinterface.model.Flag

/**
 * Callers must always supply oldPrice, discount, productCartRelatedAvailability, status and
 * discountModel, since these have no defaults. Each instance gets its own new flags list and its
 * own empty MutableLiveData for addedToCartCount, so observers receive nothing until a value is
 * posted.
 */
data class UserListItemModel(
    var id: String = "",
    var listId: String = "",
    var name: String? = "",
    var imageSrc: String? = null,
    var defaultVariantId: String = "",
    val oldPrice: Double,
    val nettPrice: Double = 0.0,
    val grossPrice: Double = 0.0,
    val discount: Double,
    var currency: String = "",
    var productPricePerUnit: String = "",
    var isConvertible: Boolean = false,
    var isDiscounted: Boolean = false,
    var averageReviewSum: Float? = null,
    var flags: ArrayList<Flag> = arrayListOf(),
    var unit: Unit = Unit.db,
    var quantityStepSize: Double = 1.0,
    var maxQuantityChoices: Double = 1.0,
    var weightPerPieceRatio: Double = 0.0,
    var packageUnit: String = "kg",
    var addedToCartCount: MutableLiveData<Double> = MutableLiveData<Double>(),
    val productCartRelatedAvailability: AddToCartButtonState,
    val status: ProductVariantStatus,
    var isAddToCartLoading: Boolean = false,
    var isRemoveButtonLoading: Boolean = false,
    var isRemovable: Boolean = true,
    val discountModel: DiscountModel,
    var buttonClickCounter: Int = 1,
    val isPackage: Boolean = false
) : BaseItemModel()
