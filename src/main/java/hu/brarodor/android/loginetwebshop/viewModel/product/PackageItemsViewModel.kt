/*
 * Keeps a package's items and maps them to product cards of type PACKAGE_ITEM, each built from its
 * product's default variant. The packageItems property serves only lookups by item id, while
 * getItemModels works on the list it is given, so the two can differ. productCollectionListener is
 * copied into every card, so it must be set before the models are built.
 */
package hu.brarodor.android.loginetwebshop.viewModel.product

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.coreinterface.model.PackageItem
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.enumeration.ProductCardItemType
import hu.brarodor.android.loginetwebshop.model.itemModel.DiscountModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProductCardItemModel
import hu.brarodor.android.loginetwebshop.ui.listener.ProductCollectionListener
import hu.brarodor.android.loginetwebshop.util.manager.SpecialOfferHelper

class PackageItemsViewModel : ViewModel() {

    var productCollectionListener: ProductCollectionListener? = null
    var packageItems: ArrayList<PackageItem>? = null

    /**
     * Returns the first product whose itemId matches; gives null when packageItems is null or
     * nothing matches, and entries without a product never match.
     */
    fun getProductFromPackage(itemId: String): Product? {
        return packageItems?.map {
            it.item
        }?.firstOrNull {
            it?.itemId == itemId
        }
    }

    // ----------------
    // ITEM MODELS
    // ----------------

    fun getItemModels(packageItems: ArrayList<PackageItem>?): ArrayList<ProductCardItemModel> {
        val list = ArrayList<ProductCardItemModel>()

        // Entries with a null product are dropped, so the result can be shorter than the input; a
        // null input gives an empty list.
        packageItems?.forEach {
            it.item?.let { item ->
                list.add(createItemModel(item))
            }
        }

        return list
    }

    private fun createItemModel(product: Product): ProductCardItemModel {
        val defaultVariant = product.findDefaultVariant()

        // The card shows only the default variant. It has no wish-list state (null LiveData),
        // and quantity is fixed to 1 of Unit.db.
        return ProductCardItemModel(
            itemId = product.itemId,
            variantId = defaultVariant.variantId,
            image = defaultVariant.image ?: "",
            name = defaultVariant.name,
            oldPrice = defaultVariant.formattedOldPrice(),
            price = defaultVariant.formattedRealPrice(),
            grossPrice = defaultVariant.formattedGrossPrice(),
            nettPrice = defaultVariant.formattedNettPrice(),
            isDiscounted = defaultVariant.discount != null,
            averageReviewSum = defaultVariant.reviewSum?.average ?: 0f,
            isAddedToWishListLiveData = null,
            discountModel = DiscountModel("-${defaultVariant.discountPercent()}%"),
            productCardItemType = ProductCardItemType.PACKAGE_ITEM,
            isAddToWishListButtonLoading = false,
            count = 1.0,
            unit = Unit.db,
            productCollectionListener = productCollectionListener,
            flags = defaultVariant.getNormalFlags(SpecialOfferHelper.specialOfferFlag)
        )
    }
}
