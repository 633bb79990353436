/*
 * Backs a product list screen: it loads product pages through the inherited productRepository,
 * keeps one accumulated ProductList, and turns it into item models for display. Every loading
 * method goes through getProducts, which takes its request data from fragmentData on the first
 * call, so fragmentData must be assigned before any load. A successful first page replaces the
 * cached list, while later pages are appended to it. The filter, sort and analytics helpers read
 * that cached list together with the client data that drives the requests.
 */
package hu.brarodor.android.loginetwebshop.viewModel.product

import android.content.res.Resources
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductListRequestType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SortType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Filter
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductList
import hu.brarodor.android.loginetwebshop.coreinterface.model.SortOption
import hu.brarodor.android.loginetwebshop.model.configurationModel.lists.ProductListConfigurationModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductListFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productListItems.ProductListHeaderItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager

class ProductListViewModel : ProductsViewModel() {

    /**
     * Must be set before any load, header creation, isSearch or logItemViewEvent, or accessing it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentData: ProductListFragmentData

    /**
     * Accumulates products across pages and stays null until the first successful response.
     */
    private var productList: ProductList? = null
    /**
     * Filled from fragmentData on the first load; setting it to null makes the next load read
     * fragmentData.clientData again.
     */
    private var productListClientData: ProductListClientData? = null
    private var isRecyclerViewAlreadyRendered = false
    private val productListConfiguration: ProductListConfigurationModel =
        ConfigurationManager.getProductListConfiguration()
    /**
     * Read once when the view model is constructed, so later configuration changes do not affect
     * it.
     */
    val isFabVisible: Boolean =
        ConfigurationManager.getMainConfiguration().timeFrameButtonTargets.contains("ProductListFragment")

    fun getInitialProducts(completion: (result: ProductList?, errorMessage: String?) -> Unit) {
        getProducts(ProductListRequestType.INITIAL, completion)
    }

    fun getMoreProducts(completion: (result: ProductList?, errorMessage: String?) -> Unit) {
        getProducts(ProductListRequestType.NEXT_PAGE, completion)
    }

    fun getCachedProducts(completion: (result: ProductList?, errorMessage: String?) -> Unit) {
        getProducts(ProductListRequestType.CACHED, completion)
    }

    /**
     * Sends the same INITIAL request as getInitialProducts, so filter and sort settings take
     * effect only through the current productListClientData.
     */
    fun getFilteredProducts(completion: (result: ProductList?, errorMessage: String?) -> Unit) {
        getProducts(ProductListRequestType.INITIAL, completion)
    }

    fun getProductListConfiguration(): ProductListConfigurationModel {
        return productListConfiguration
    }

    private fun getProducts(
        type: ProductListRequestType,
        completion: (result: ProductList?, errorMessage: String?) -> Unit
    ) {
        // The search expression is written into fragmentData.clientData, which is the same object
        // just stored, so it reaches the request; this happens only when no client data is held
        // yet.
        if (productListClientData == null) {
            productListClientData = fragmentData.clientData
            fragmentData.preparedSearchExpression?.let {
                fragmentData.clientData.searchExpression = it
            }
        }
        // The non-null assertion depends on the client data set above, or on a non-null value
        // passed to setProductListClientData.
        productRepository.getProductList(productListClientData!!, type) { result, errorMessage ->
            result?.let {
                // A first page (also a filtered one) replaces the cached list instead of extending it.
                if (type == ProductListRequestType.INITIAL) productList = null
                refreshProductList(it)
            }
            // Runs on failure as well and passes only the page just received, not the accumulated
            // list.
            completion(result, errorMessage)
        }
    }

    // Appends a newly loaded page to the cached list, or caches the first page.
    private fun refreshProductList(productList: ProductList) {
        // With 20 cached products and a new page of 20, the cache grows to 40, and the paging,
        // filter, sort and count values come from the newest page; if the cached products list is
        // null, nothing is appended.
        this.productList?.let {
            it.products?.addAll(productList.products ?: arrayListOf())
            this.productList?.isAllProductDownloaded = productList.isAllProductDownloaded
            this.productList?.filters = productList.filters
            this.productList?.sortValues = productList.sortValues
            this.productList?.count = productList.count
        } ?: run { this.productList = productList.copyToNewObject() }
    }

    /**
     * When a header is requested it comes first; a null productList gives only the header, or an
     * empty list.
     */
    fun createItemModels(
        resources: Resources,
        productList: ProductList?,
        isHeaderNeeded: Boolean = false
    ): ArrayList<BaseItemModel> {
        val itemModels: ArrayList<BaseItemModel> = arrayListOf()
        if(isHeaderNeeded)
            itemModels.add(createProductListHeaderItemModel(productList?.count))
        itemModels.addAll(createProductListModels(resources, productList?.products))
        return itemModels
    }

    private fun createProductListHeaderItemModel(resultCount: Int?): BaseItemModel {
        // A missing count is shown as 0, and the third argument tells the header that the count is
        // unknown.
        return ProductListHeaderItemModel(
            fragmentData.imageUrl,
            resultCount ?: 0,
            resultCount == null,
            fragmentData.description
        )
    }

    private fun createProductListModels(resources: Resources, products: ArrayList<Product>?): ArrayList<BaseItemModel> {
        val itemModels: ArrayList<BaseItemModel> = arrayListOf()

        products?.forEach { product ->
            itemModels.add(getProductListCellItemModel(resources, product))
        }

        return itemModels
    }

    fun isAllProductDownloaded(): Boolean {
        // Returns false before any page has loaded, so callers keep trying to page.
        return productList?.isAllProductDownloaded ?: false
    }

    fun isSearch(): Boolean {
        return fragmentData.clientData.searchExpression != null
    }

    fun isProductsAvailable(): Boolean {
        // Reflects the accumulated cache, not the latest page alone.
        return !productList?.products.isNullOrEmpty()
    }

    fun isFilterable(): Boolean {
        // True when the last loaded page offered at least one filter or sort option.
        return productList?.filters.isNullOrEmpty().not() || productList?.sortValues.isNullOrEmpty().not()
    }

    fun getProduct(itemId: String): Product? {
        return productList?.products?.firstOrNull { it.itemId == itemId }
    }

    fun getProductListClientData() = productListClientData

    fun setProductListClientData(value: ProductListClientData?) {
        productListClientData = value
    }

    fun isRecyclerViewAlreadyRendered() = isRecyclerViewAlreadyRendered

    fun setRecyclerViewAlreadyRendered(value: Boolean) {
        isRecyclerViewAlreadyRendered = value
    }

    fun getProductList(): ProductList? {
        return productList
    }

    fun getFilters(): ArrayList<Filter>? {
        return productList?.filters
    }

    fun getSortValues(): ArrayList<SortOption>? {
        return productList?.sortValues
    }

    fun hasActiveFilters(isForceDiscounted: Boolean): Boolean {
        // When isForceDiscounted is true the discounted flag is ignored, so a screen that is
        // always discounted does not count it as a user filter.
        val discount = if (isForceDiscounted) false else (productListClientData?.isDiscounted ?: false)

        // Example: no filter parameters, no sort, isDiscounted true and not forced gives true.
        return if (!productListClientData?.filterParameters.isNullOrEmpty()
            || productListClientData?.sortKey != null
            || productListClientData?.sortBy != null
            || discount
        ) {
            true
        } else {
            false
        }
    }

    fun logItemViewEvent() {
        // Only the first matching branch logs; when none of the four fields is set, nothing is
        // logged.
        when {
            fragmentData.clientData.categoryId != null -> {
                AnalyticsManager.logViewItemList(listName = fragmentData.listTitle ?: "")
            }
            fragmentData.clientData.listName != null -> {
                AnalyticsManager.logViewItemList(listName = fragmentData.clientData.listName ?: "")
            }
            fragmentData.clientData.relatedProductListType != null -> {
                AnalyticsManager.logViewItemList(listName = fragmentData.clientData.relatedProductListType?.toString() ?: "")
            }
            fragmentData.clientData.suggestionLogicType != null -> {
                AnalyticsManager.logViewItemList(listName = fragmentData.clientData.suggestionLogicType?.toString() ?: "")
            }
        }
    }

    fun logFilterEvent(resources: Resources) {
        // Non-null only when sortBy and sortKey are both set and a loaded sort option has that
        // key; for example an option named "Price" sorted desc yields "Price " followed by the
        // R.string.dsc text.
        val filterName = productListClientData?.let { clientData ->
            clientData.sortBy?.let { sortBy ->
                clientData.sortKey?.let { sortKey ->
                    val sortByPostFix = when (sortBy) {
                        SortType.asc -> resources.getString(R.string.asc)
                        SortType.desc -> resources.getString(R.string.dsc)
                    }
                    productList?.sortValues?.firstOrNull { it.value == sortKey }?.let {
                        "${it.name} $sortByPostFix"
                    }
                }
            }
        }
        // Logs the discounted flag and the raw filter parameters even when no sort name could be
        // resolved.
        AnalyticsManager.logFilter(productListClientData?.isDiscounted ?: false, filterName, productListClientData?.filterParameters)
    }
}
