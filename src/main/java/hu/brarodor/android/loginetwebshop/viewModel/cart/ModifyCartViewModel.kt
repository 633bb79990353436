package hu.brarodor.android.loginetwebshop.viewModel.cart

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReferencedCartItemClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.repository.cart.CartRepositoryInterface
import hu.brarodor.android.loginetwebshop.model.itemModel.DiscountModel
import hu.brarodor.android.loginetwebshop.model.itemModel.cart.ModifyCartItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.roundAfterOperation
import hu.brarodor.android.loginetwebshop.util.manager.SpecialOfferHelper

class ModifyCartViewModel : ViewModel(), BaseModifyCartViewModel {
    
    override var cartLiveData: LiveData<Cart>? = null
    override val initialReferencedCartItems: ArrayList<ReferencedCartItemClientData> = arrayListOf()
    override val modifyCartItemModels = arrayListOf<ModifyCartItemModel>()
    override val cartRepository: CartRepositoryInterface = RepositoryFactory.getCartRepository()
    override val referencedCartItems = arrayListOf<ReferencedCartItemClientData>()

    /**
     * Init cart livedata
     */
    fun initCartLiveData(resources: Resources) {
        // Models are built from the value present now. If the LiveData holds no value yet, all
        // three lists stay empty.
        cartLiveData = cartRepository.cartLiveDataOnly

        createModifyCartItemModels(resources)
    }

    override fun createModifyCartItemModels(resources: Resources): ArrayList<ModifyCartItemModel> {
        // All three lists are cleared together so a rebuild adds no duplicates and the baseline
        // matches the fresh cart.
        modifyCartItemModels.clear()
        referencedCartItems.clear()
        initialReferencedCartItems.clear()

        cartLiveData?.value?.items?.let {
            it.forEach { item ->
                val defaultVariant = item.item.findDefaultVariant()

                // Adds the zero-count referenced item and its baseline under the same variant id
                // as the model below. updateCount and removeItem rely on this to pair them.
                addReferencedItem(defaultVariant, item.selectedUnit)

                // Both counts start equal, so changes begin at zero. Missing data falls back to
                // unit db, a step of 1.0, the resource's default maximum and a per-piece weight
                // ratio of 1.0.
                modifyCartItemModels.add(
                    ModifyCartItemModel(
                        item.item.itemId,
                        defaultVariant.variantId,
                        item.item.productFullName(),
                        defaultVariant.image ?: "",
                        defaultVariant.discount != null,
                        defaultVariant.oldPrice(),
                        defaultVariant.realGrossPrice(),
                        defaultVariant.realNettPrice(),
                        defaultVariant.formattedVATPercentage(),
                        defaultVariant.discountValue(),
                        defaultVariant.price.currency,
                        defaultVariant.formattedUnitPriceWithUnit(),
                        defaultVariant.isConvertible,
                        item.selectedUnit ?: Unit.db,
                        defaultVariant.cartInfo?.quantityStepSize ?: 1.0,
                        defaultVariant.cartInfo?.maxQuantityChoices ?: resources.getInteger(R.integer.default_max_quantity_choices).toDouble(),
                        defaultVariant.loose?.weightPerPieceRatio ?: 1.0,
                        addedToCartCount = item.count.roundAfterOperation(),
                        initialAddedCartCount = item.count.roundAfterOperation(),
                        flags = defaultVariant.getNormalFlags(SpecialOfferHelper.specialOfferFlag),
                        discountModel = DiscountModel(getDiscountPercent(defaultVariant)),
                        relatedProductsModel = null,
                        isItemInPackage = !item.packageMainProduct.isNullOrEmpty()
                    )
                )
            }
        }

        return modifyCartItemModels
    }

}
