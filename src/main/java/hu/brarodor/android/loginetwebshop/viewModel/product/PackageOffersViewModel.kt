/*
 * Keeps the state of a package-offers product list: the cached list, the variants the user picked,
 * a scroll position and whether every page has arrived. Pages of products of type package_offers
 * come from the product repository and are turned into card models, one per product, built from
 * its default variant. getInitialPackageOffers reuses the cache when it holds products and
 * otherwise fetches the first page. getMorePackageOffers appends the next page to that cache, so
 * it only keeps results once an initial list has been stored. The selection list decides which
 * cards show as selected.
 */
package hu.brarodor.android.loginetwebshop.viewModel.product

import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReferencedCartItemClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductListRequestType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.RelatedProductListType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductList
import hu.brarodor.android.loginetwebshop.coreinterface.repository.product.ProductRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.ProductCardItemType
import hu.brarodor.android.loginetwebshop.model.itemModel.DiscountModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProductCardItemModel
import hu.brarodor.android.loginetwebshop.util.manager.SpecialOfferHelper

class PackageOffersViewModel: ViewModel() {

    /**
     * Resolved from RepositoryFactory on first access and reused for the lifetime of this view
     * model.
     */
    val productRepository: ProductRepositoryInterface by lazy {
        RepositoryFactory.productRepository
    }

    var packageOffersProductList: ProductList? = null
    var selectedPackageOfferProducts = arrayListOf<ReferencedCartItemClientData>()
    var packageOffersScrollPosition = 0
    var isAllPackageOffersDownloaded = false

    /**
     * A null product list yields an empty model list, so completions always receive a non-null
     * list.
     */
    private fun createItemModels(products: ArrayList<Product>?): ArrayList<ProductCardItemModel> {
        val models = arrayListOf<ProductCardItemModel>()
        products?.forEach {
            models.add(createItemModel(it))
        }
        return models
    }

    private fun createItemModel(product: Product): ProductCardItemModel {
        val defaultVariant = product.findDefaultVariant()
        // Every field comes from the default variant, so other variants never affect the card; the
        // selected flag reflects the selection list at the moment the card is built.
        return ProductCardItemModel(
            product.itemId,
            defaultVariant.variantId,
            defaultVariant.image.orEmpty(),
            defaultVariant.name,
            defaultVariant.formattedOldPrice(),
            defaultVariant.formattedRealPrice(),
            defaultVariant.formattedGrossPrice(),
            defaultVariant.formattedNettPrice(),
            isDiscounted = defaultVariant.discount != null,
            isAddedToWishListLiveData = null,
            isAddToWishListButtonLoading = false,
            productCardItemType = ProductCardItemType.ADD_TO_CART_AFTER_SELECT,
            unit = Unit.db,
            isSelectedAsPackageOffer = isProductSelectedAsPackageOffer(defaultVariant.variantId),
            discountModel = DiscountModel("-${defaultVariant.discountPercent()}%"),
            productCollectionListener = null,
            flags = defaultVariant.getNormalFlags(SpecialOfferHelper.specialOfferFlag)
        )
    }

    private fun isProductSelectedAsPackageOffer(variantId: String): Boolean {
        // Matches by variant id only, so the same variant counts as selected regardless of its
        // count or unit.
        return selectedPackageOfferProducts.map{it.variantId}.contains(variantId)
    }

    //region Actions
    fun selectPackageOfferProduct(itemId: String, variantId: String, count: Double, unit: Unit) {
        // Appends without checking for an existing entry, so selecting one variant twice leaves
        // two entries.
        selectedPackageOfferProducts.add(
            ReferencedCartItemClientData(variantId, count, unit)
        )
    }

    fun removePackageOfferProduct(itemId: String, variantId: String) {
        // Builds a new list rather than editing in place, so anyone still holding the old list
        // keeps the removed entries; every entry with this variant id is dropped.
        selectedPackageOfferProducts = ArrayList(selectedPackageOfferProducts.filter { it.variantId != variantId })
    }
    //endregion Actions


    //region UI Trigger
    fun getInitialPackageOffers(
        itemId: String,
        completion: (itemModels: ArrayList<ProductCardItemModel>) -> kotlin.Unit
    ) {
        // A null cache and a cache with no products both trigger a fetch, so an empty first page
        // is requested again on the next call.
        if (packageOffersProductList?.products.isNullOrEmpty()) {
            productRepository.getProductList(
                ProductListClientData(
                    itemId = itemId,
                    relatedProductListType = RelatedProductListType.package_offers,
                ),
                type = ProductListRequestType.INITIAL
            ) { productList, errorMessage ->
                isAllPackageOffersDownloaded = productList?.isAllProductDownloaded ?: false
                // On error the cache keeps its previous value, but the completion still receives
                // models built from whatever list the repository returned.
                if (errorMessage == null) {
                    packageOffersProductList = productList
                }
                completion(createItemModels(productList?.products))
            }
        } else {
            completion(createItemModels(packageOffersProductList?.products))
        }
    }

    fun getMorePackageOffers(
        itemId: String,
        completion: (itemModels: ArrayList<ProductCardItemModel>) -> kotlin.Unit
    ) {
        productRepository.getProductList(
            ProductListClientData(
                itemId = itemId,
                relatedProductListType = RelatedProductListType.package_offers
            ),
            type = ProductListRequestType.NEXT_PAGE
        ) { productList, errorMessage ->
            isAllPackageOffersDownloaded = productList?.isAllProductDownloaded ?: false
            if (errorMessage == null) {
                // Appends in place to the cached list; if nothing is cached yet, the page is not
                // stored anywhere.
                val products: ArrayList<Product>? = packageOffersProductList?.products
                products?.addAll(productList?.products?: arrayListOf())
                packageOffersProductList?.products = products
            }
            // Only the newly fetched page is converted, so the caller receives just the new cards
            // and must add them to those it already shows.
            completion(createItemModels(productList?.products))
        }
    }
    //endregion UI Trigger
}
