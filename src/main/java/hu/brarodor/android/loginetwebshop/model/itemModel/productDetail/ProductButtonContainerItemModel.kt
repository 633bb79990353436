/*
 * Holds the state of a product-detail button row as one BaseItemModel. Show/enable flags and the
 * cart button state are fixed at construction. MutableLiveData holders carry the cart count and
 * special-list and shopping-list membership, so these can change afterwards.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import androidx.lifecycle.MutableLiveData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.AddToCartButtonState
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.viewModel.product.productDetail.ProductDetailsViewModel

/**
 * The two loading flags are var. As data class properties they count in equals and hashCode, so
 * setting one changes the model's equality.
 */
data class ProductButtonContainerItemModel(
    val itemId: String,
    val variantId: String,
    val showAddToCartButton: Boolean,
    val addToCartButtonState: AddToCartButtonState,
    val addedToCartCountLiveData: MutableLiveData<Double>,
    var isAddToCartButtonLoading: Boolean,
    val showAddToSpecialListButton: Boolean,
    val isAddedToSpecialListLiveData: MutableLiveData<Boolean>,
    var isAddToSpecialListButtonLoading: Boolean,
    val showAddToShoppingListButton: Boolean,
    val isAddedToShoppingListLiveData: MutableLiveData<Boolean>,
    val showCompareButton: Boolean,
    val status: ProductVariantStatus,
    val isAddToStockReminderButtonEnabled: Boolean,
    val viewModel: ProductDetailsViewModel

) : BaseItemModel()
