/*
 * Lists recently viewed products so the user can pick one to compare against the product already
 * held by CompareProductsManager. getProducts fetches the list and caches it in
 * recentlyViewedProductList. getItemModels and getOnlyComparableItems then build a header followed
 * by one item per cached product, leaving out the product already being compared. The current
 * product is the first entry of the compare manager's LiveData value, read fresh on every call.
 * needToShowEmptyScreen decides whether a fetched list has nothing to pick.
 */
package hu.brarodor.android.loginetwebshop.viewModel.product.productDetail

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductListRequestType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SuggestionLogicType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductList
import hu.brarodor.android.loginetwebshop.coreinterface.repository.product.ProductRepositoryInterface
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.SelectProductToCompareHeaderItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.SmallProductItemModel
import hu.brarodor.android.loginetwebshop.util.manager.CompareProductsManager

import java.util.ArrayList

class SelectProductToCompareViewModel : ViewModel() {

    private var recentlyViewedProductList: ProductList? = null
    private val productRepository: ProductRepositoryInterface = RepositoryFactory.productRepository

    /**
     * Whatever productList arrives, including null, replaces the cache before completion is
     * invoked, so a failed fetch can clear earlier results.
     */
    fun getProducts(completion: (ProductList?, String?) -> (Unit)) {
        val clientData = ProductListClientData(suggestionLogicType = SuggestionLogicType.recently_viewed)
        productRepository.getProductList(clientData, ProductListRequestType.INITIAL) { productList, errorMessage ->
            recentlyViewedProductList = productList
            completion(productList, errorMessage)
        }
    }

    /**
     * Reads the LiveData value directly, so it is null when the compare list is empty or unset;
     * the String getters below then return empty strings.
     */
    private fun getProduct(): Product? =
        CompareProductsManager.getProductsToCompareLiveData().value?.firstOrNull()

    /**
     * Searches only the cached recently viewed list, so it returns null before any list has been
     * fetched or passed to getItemModels.
     */
    fun getProduct(itemId: String): Product? = recentlyViewedProductList?.products?.firstOrNull { it.itemId == itemId }

    fun getProductImage(): String = getProduct()?.productImage ?: ""

    fun getProductName(): String = getProduct()?.productFullName() ?: ""

    fun getVariantId(): String = getProduct()?.defaultVariantId ?: ""

    /**
     * A non-null argument replaces the cache, while null rebuilds from the current cache. The
     * header item is always first, so the result is never empty.
     */
    fun getItemModels(productList: ProductList? = null): ArrayList<BaseItemModel> {
        if (productList != null) {
            recentlyViewedProductList = productList
        }
        val itemModels = arrayListOf<BaseItemModel>()
        itemModels.add(SelectProductToCompareHeaderItemModel())
        recentlyViewedProductList?.products?.forEach {
            // Skips the product already being compared; when there is none, the left side is null
            // and every cached product is included.
            if (getProduct()?.itemId != it.itemId) {
                itemModels.add(createItemModel(it))
            }
        }
        return itemModels
    }

    private fun createItemModel(product: Product): BaseItemModel {
        val defaultVariant = product.findDefaultVariant()
        return SmallProductItemModel(
            product.itemId,
            defaultVariant.variantId,
            defaultVariant.firstCategoryId(),
            defaultVariant.name, defaultVariant.image,
            CompareProductsManager.isComparable(defaultVariant.firstCategoryId())
        )
    }

    fun getOnlyComparableItems(): ArrayList<BaseItemModel> {
        val itemModels = arrayListOf<BaseItemModel>()
        itemModels.add(SelectProductToCompareHeaderItemModel())
        recentlyViewedProductList?.products?.forEach {
            // Keeps a product only if its default variant's first category is comparable with the
            // current product's and it is not the current product itself. The current product's
            // category may be null here.
            if (CompareProductsManager.isComparableWith(getProduct()?.findDefaultVariant()?.firstCategoryId(), it.findDefaultVariant().firstCategoryId()) && getProduct()?.itemId != it.itemId) {
                itemModels.add(createItemModel(it))
            }
        }
        return itemModels
    }

    fun needToShowEmptyScreen(productList: ProductList?): Boolean {
        val currentItemId = getProduct()?.itemId

        val receivedProduct: Product? = productList?.products?.firstOrNull { it.itemId == currentItemId }

        // The list counts as empty when its only product is the one already being compared, e.g.
        // count 1 containing the current itemId, or when count is 0. A null list or a null count
        // returns false.
        if (receivedProduct != null && productList?.count == 1) {
            return true
        } else if (productList?.count == 0) {
            return true
        }
        return false
    }


}
