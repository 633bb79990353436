/*
 * Backs a screen with two product tabs: recommended products, fetched with random suggestion
 * logic, and recently viewed products. Both tabs fetch pages through the product repository and
 * turn each product's default variant into a card model. Each tab keeps its own cached
 * ProductList. The initial call returns the cache when it holds products, and otherwise fetches
 * the first page and stores a copy. The next-page call appends its page to that cache. Wish-list
 * state and the shared productCollectionListener are read when each card is built, and
 * getProductFromList searches both caches for a raw product.
 */
package hu.brarodor.android.loginetwebshop.viewModel.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductListRequestType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SuggestionLogicType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductList
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.coreinterface.repository.product.ProductRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.ProductCardItemType
import hu.brarodor.android.loginetwebshop.model.itemModel.DiscountModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProductCardItemModel
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.ui.listener.ProductCollectionListener
import hu.brarodor.android.loginetwebshop.util.manager.SpecialOfferHelper
import hu.brarodor.android.loginetwebshop.viewModel.profile.interactions.AddToWishListCapable
import hu.brarodor.android.loginetwebshop.viewModel.profile.interactions.RemoveFromWishListCapable

/**
 * Wish-list add and remove come from the two capability interfaces; the wrappers further down only
 * adapt their callbacks.
 */
class ProductRecommendationViewModel : ViewModel(),
    AddToWishListCapable,
    RemoveFromWishListCapable {

    /**
     * Both repositories are obtained from RepositoryFactory on first access, not when the view
     * model is constructed.
     */
    val profileRepository: ProfileRepositoryInterface by lazy {
        RepositoryFactory.getProfileRepository()
    }
    val productRepository: ProductRepositoryInterface by lazy {
        RepositoryFactory.getProductRepository()
    }

    /**
     * Its value can be null until the wish list is cached, and productIsOnWishList then reports
     * false.
     */
    val wishListLiveData: LiveData<UserList> by lazy {
        profileRepository.getCachedWishList()
    }

    fun isUserLoggedIn(): Boolean = SharedPreferencesManager.isUserLoggedIn()

    /**
     * Stays null until the first successful initial fetch; next pages are appended to it.
     */
    private var recommendedProductList: ProductList? = null
    /**
     * A null product list yields an empty card list, never null.
     */
    private fun createProductCardItemModels(products: ArrayList<Product>?): ArrayList<ProductCardItemModel> {
        val itemModels = arrayListOf<ProductCardItemModel>()
        products?.forEach { product ->
            itemModels.add(createProductCardItemModel(product))
        }
        return itemModels
    }

    private fun createProductCardItemModel(product: Product): ProductCardItemModel {
        val defaultVariant = product.findDefaultVariant()
        val wishListState = MutableLiveData<Boolean>()
        // Logged-out users always get false, without the wish list being consulted.
        wishListState.value = if (isUserLoggedIn()) {
            // Only the current value is read, so this card's state does not follow later wish-list
            // changes by itself.
            productIsOnWishList(defaultVariant.variantId, wishListLiveData.value)
        } else {
            false
        }
        // Missing values fall back to defaults: a null image becomes "" and a null reviewSum gives
        // 0.0. The discount model is built even without a discount, so a discountPercent() of 15
        // yields "-15%".
        return ProductCardItemModel(
            itemId = product.itemId,
            variantId = defaultVariant.variantId,
            image = defaultVariant.image ?: "",
            name = defaultVariant.name,
            price = defaultVariant.formattedRealPrice(),
            oldPrice = defaultVariant.formattedOldPrice(),
            grossPrice = defaultVariant.formattedGrossPrice(),
            nettPrice = defaultVariant.formattedNettPrice(),
            averageReviewSum = defaultVariant.reviewSum?.average ?: 0.0F,
            isDiscounted = defaultVariant.discount != null,
            isAddedToWishListLiveData = wishListState,
            isAddToWishListButtonLoading = false,
            showAddToFavouritesButton = isUserLoggedIn(),
            discountModel = DiscountModel(percentValue = "-${defaultVariant.discountPercent()}%"),
            productCardItemType = ProductCardItemType.NORMAL,
            count = 1.0,
            unit = hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit.db,
            productCollectionListener = productCollectionListener,
            flags = defaultVariant.getNormalFlags(SpecialOfferHelper.specialOfferFlag)
        )
    }

    /**
     * Each wish-list item's defaultVariantId is compared with the given id, returning true on the
     * first match; a null variantId matches items whose id is also null.
     */
    fun productIsOnWishList(variantId: String?, wishList: UserList?): Boolean {
        if (wishList == null) {
            return false
        }
        wishList.listItems?.forEach { product ->
            if (product.defaultVariantId == variantId) {
                return true
            }
        }
        return false
    }

    /**
     * Overwritten after every recommended fetch, including failed ones; a null response sets it to
     * false.
     */
    var isAllRecommendedProductDownloaded = false

    fun getInitialRecommendedProducts(completion: (recommendedProducts: ArrayList<ProductCardItemModel>?, error: String?) -> Unit) {
        // With a non-empty cache, cards are rebuilt from it and no request is made, and the error
        // is always null.
        if (recommendedProductList?.products.isNullOrEmpty().not()) {
            completion(createProductCardItemModels(recommendedProductList?.products), null)
            return
        }
        productRepository.getProductList(
            clientData = ProductListClientData(suggestionLogicType = SuggestionLogicType.random),
            type = ProductListRequestType.INITIAL
        ) { data, error ->
            isAllRecommendedProductDownloaded = data?.isAllProductDownloaded ?: false
            // Only error-free responses replace the cache; a failure keeps the previous list.
            if (error == null) {
                recommendedProductList = data?.copyToNewObject()
            }
            // The completion runs even on error, with an empty card list when data is null.
            completion(createProductCardItemModels(products = data?.products), error)
        }
    }

    /**
     * There is no cache check; paging is left to the repository through the NEXT_PAGE request
     * type.
     */
    fun getMoreRecommendedProducts(completion: (recommendedProducts: ArrayList<ProductCardItemModel>?, error: String?) -> Unit) {
        productRepository.getProductList(
            clientData = ProductListClientData(suggestionLogicType = SuggestionLogicType.random),
            type = ProductListRequestType.NEXT_PAGE
        ) { data, error ->
            isAllRecommendedProductDownloaded = data?.isAllProductDownloaded ?: false
            if (error == null) {
                // When the initial list was never cached, products is null and the new page is not
                // stored, though its cards are still returned.
                val products = recommendedProductList?.products
                products?.addAll(data?.products ?: arrayListOf())
                recommendedProductList?.products = products
            }
            // Only the new page's cards are passed on; with 20 cached and 10 fetched, the
            // completion receives 10.
            completion(createProductCardItemModels(products = data?.products), error)
        }
    }

    /**
     * The first callback value from addToWishList is dropped and only the error is forwarded.
     */
    fun addProductToWishList(variantId: String, completion: (error: String?) -> Unit) {
        addToWishList(variantId) { _, error ->
            completion(error)
        }
    }

    fun removeProductFromWishList(variantId: String, completion: (error: String?) -> Unit) {
        removeFromWishList(variantId) { _, error ->
            completion(error)
        }
    }

    /**
     * Read each time a card is built, so changing it later leaves existing cards unchanged.
     */
    var productCollectionListener: ProductCollectionListener? = null

    // State
    var isAllRecentlyViewedProductDownloaded = false
    var recentlyTabScrollPosition = 0
    var recommendedTabScrollPosition = 0
    var selectedTab: String? = null
    private var recentlyViewedProductList: ProductList? = null
    /**
     * The recommended cache is searched first, so an itemId present in both tabs resolves to the
     * recommended product.
     */
    fun getProductFromList(itemId: String): Product? {
        var product: Product? = recommendedProductList?.products?.find { it.itemId == itemId }

        if (product == null) {
            product = recentlyViewedProductList?.products?.find { it.itemId == itemId }
        }
        return product
    }

    fun getInitialRecentlyViewedProducts(completion: (recentlyViewedProducts: ArrayList<ProductCardItemModel>?, error: String?) -> Unit) {
        // Same cache shortcut as the recommended tab, using the recently viewed list.
        if (recentlyViewedProductList?.products.isNullOrEmpty().not()) {
            completion(
                createProductCardItemModels(
                    products = recentlyViewedProductList?.products
                ),
                null
            )
            return
        }
        // Uses the recently_viewed suggestion logic; otherwise the flow matches
        // getInitialRecommendedProducts.
        productRepository.getProductList(
            clientData = ProductListClientData(suggestionLogicType = SuggestionLogicType.recently_viewed),
            type = ProductListRequestType.INITIAL
        ) { data, error ->
            isAllRecentlyViewedProductDownloaded = data?.isAllProductDownloaded ?: false
            if (error == null) {
                recentlyViewedProductList = data?.copyToNewObject()
            }
            completion(createProductCardItemModels(products = data?.products), error)
        }
    }

    /**
     * Uses the same append-and-return-new-page behaviour as getMoreRecommendedProducts, applied to
     * the recently viewed cache.
     */
    fun getMoreRecentlyViewedProducts(completion: (recentlyViewedProducts: ArrayList<ProductCardItemModel>?, error: String?) -> Unit) {
        productRepository.getProductList(
            clientData = ProductListClientData(suggestionLogicType = SuggestionLogicType.recently_viewed),
            type = ProductListRequestType.NEXT_PAGE
        ) { data, error ->
            isAllRecentlyViewedProductDownloaded = data?.isAllProductDownloaded ?: false
            // A failed page leaves the cache untouched, but the flag above has already been
            // updated.
            if (error == null) {
                val products = recentlyViewedProductList?.products
                products?.addAll(data?.products ?: arrayListOf())
                recentlyViewedProductList?.products = products
            }
            completion(createProductCardItemModels(products = data?.products), error)
        }
    }
}
