/*
 * Serves product lists, product details, the category tree and search records from the REST API
 * behind ApiDefinition, converting responses with CoreTypeConverter and holding the results in
 * in-memory caches and LiveData. getProductList routes each list request to one of four fetchers.
 * Each fetcher stores its pages in productLists under the request data's hashCode and appends
 * later pages, so a cached list grows as its cursor advances. Product details live in per-id
 * MutableLiveData instances that fetches and refreshes update in place. The category tree and
 * trending searches can be seeded from local database helpers when nothing is held yet, and a
 * network result replaces them and is saved back. Every network call is asynchronous through
 * Retrofit's enqueue, and results reach callers through completion lambdas or returned LiveData.
 */
package hu.brarodor.android.loginetwebshop.core.repository.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import hu.brarodor.android.loginetwebshop.core.database.helpers.CategoryNodeDBHelper
import hu.brarodor.android.loginetwebshop.core.database.helpers.RecentSearchDBHelper
import hu.brarodor.android.loginetwebshop.core.database.helpers.SearchDBHelper
import hu.brarodor.android.loginetwebshop.core.enums.QueryParameter
import hu.brarodor.android.loginetwebshop.core.model.CoreCategoryNode
import hu.brarodor.android.loginetwebshop.core.model.CoreProduct
import hu.brarodor.android.loginetwebshop.core.model.CoreProductList
import hu.brarodor.android.loginetwebshop.core.model.CoreSearchRecord
import hu.brarodor.android.loginetwebshop.core.network.ApiDefinition
import hu.brarodor.android.loginetwebshop.core.utils.CoreTypeConverter
import hu.brarodor.android.loginetwebshop.core.utils.ProductListCacheModel
import hu.brarodor.android.loginetwebshop.core.utils.ProductRepositoryHelper
import hu.brarodor.android.loginetwebshop.core.utils.message
import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CategoryTreeClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductListRequestType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SearchType
import hu.brarodor.android.loginetwebshop.coreinterface.model.CategoryNode
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductList
import hu.brarodor.android.loginetwebshop.coreinterface.model.RecentSearchRecord
import hu.brarodor.android.loginetwebshop.coreinterface.model.SearchRecord
import hu.brarodor.android.loginetwebshop.coreinterface.repository.product.ProductRepositoryInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements ProductRepositoryInterface on top of apiDefinition. onFailureMessage is the error
 * text reported when a call fails at the transport level, and it is also handed to the error-body
 * message helper on non-200 responses. All state is kept in HashMaps and LiveData that are changed
 * from inside Retrofit callbacks.
 */
internal class ProductRepository(
    private val apiDefinition: ApiDefinition,
    private val onFailureMessage: String
) : ProductRepositoryInterface {

    /**
     * Set only after a successful root tree response, in initCategoryTree or in the request
     * started by getRootCategoryNodeLiveData. Until then getRootCategoryId falls back to the
     * loaded tree or "0".
     */
    private var rootCategoryNodeId: String? = null
    /**
     * Tree id sent to the API to fetch the whole tree. requestCategoryNode compares the requested
     * id against it to recognise a root request.
     */
    private val rootCategoryNodeAlias = "category"
    private val mainCategoriesLiveData = MutableLiveData<CategoryNode>()
    private val trendingLiveData = MutableLiveData<ResponseWrapper<List<SearchRecord>, String>>()
    private val recentLiveData = MutableLiveData<List<RecentSearchRecord>>()
    /**
     * One LiveData per product id. It is created on the first successful fetch or refresh and
     * reused afterwards, so observers keep receiving later values.
     */
    private val productDetails: HashMap<String, MutableLiveData<Product>> = HashMap()
    /**
     * Keyed by ProductListClientData.hashCode(), so requests whose data hash alike share one
     * entry; a null clientData hashes to 0. Each entry holds the pages downloaded so far and the
     * cursor returned with the latest page.
     */
    private val productLists: HashMap<Int, ProductListCacheModel?> = HashMap()

    override fun getProductList(
        clientData: ProductListClientData,
        type: ProductListRequestType,
        completion: (ProductList?, String?) -> Unit
    ) {
        // CACHED never touches the network. It returns whatever pages are held for this request,
        // or null with a null error when nothing is cached; isProductListAvailable lets a caller
        // check first.
        if (type == ProductListRequestType.CACHED) {
            val model: ProductListCacheModel? = productLists[clientData.hashCode()]
            completion(model?.productList, null)
            return
        }

        // Routing order matters: relatedProductListType wins over suggestionLogicType, which wins
        // over listName, and only data with none of them reaches the general product search. For
        // example, data carrying both a listName and a relatedProductListType is fetched as a
        // related list.
        if (clientData.relatedProductListType != null) {
            getRelatedProducts(clientData, type, completion)
            return
        }

        if (clientData.suggestionLogicType != null) {
            getRecommendedProducts(clientData, type, completion)
            return
        }

        if (clientData.listName != null) {
            getSpecificProductList(clientData, type, completion)
            return
        }

        getProducts(clientData, type, completion)
    }

    override fun isProductListAvailable(clientData: ProductListClientData): Boolean {
        return productLists[clientData.hashCode()] != null
    }

    private fun getProducts(
        clientData: ProductListClientData?,
        type: ProductListRequestType,
        completion: (ProductList?, String?) -> Unit
    ) {
        // The same helper builds the query parameters in all four fetchers, and it also receives
        // the cache map along with the request type.
        val queryParams: HashMap<String, String> = ProductRepositoryHelper.createQueryParamsFromClientData(
            clientData = clientData,
            type = type,
            productListsMap = productLists
        )

        // Only the general search sends explicit hard filters; the other three fetchers send query
        // parameters alone.
        val hardFiltersMap: HashMap<String, String> =
            ProductRepositoryHelper.createExplicitHardFiltersMap(clientData)

        apiDefinition.getProductList(
            queryParameters = queryParams,
            explicitHardFilters = hardFiltersMap
        )
            .enqueue(object : Callback<CoreProductList> {
                override fun onResponse(
                    call: Call<CoreProductList>, response: Response<CoreProductList>?
                ) {
                    // Only status 200 counts as success, so any other code, including other 2xx
                    // codes, goes to the error branch. A null cursor in the body marks the last
                    // page. For example, a first page that arrives without a cursor is already
                    // flagged as fully downloaded.
                    if (response?.code() == 200) {
                        val productListCacheId: Int = clientData.hashCode()
                        val coreProductList = response.body()
                        val cursor = coreProductList?.cursor
                        val productList = CoreTypeConverter.createProductList(coreProductList)
                        productList.isAllProductDownloaded = cursor == null
                        updateProductListCache(productListCacheId, productList, cursor)
                        // For a first page, the list passed here is the cached object itself. For
                        // a later page, it holds only that page, while the cache holds all pages
                        // so far.
                        completion(productList, null)
                        // A search result is stored as a recent search only for real searches, not
                        // for SUGGESTION requests. The recent-search LiveData is reloaded once it is saved.
                        if (clientData?.searchExpression != null) {
                            if (type != ProductListRequestType.SUGGESTION) {
                                RecentSearchDBHelper.saveRecentSearchRecord(
                                    searchExpression = clientData.searchExpression!!,
                                    resultsCount = coreProductList?.count
                                ) { getRecentSearches() }
                            }
                        }
                    } else {
                        // On a non-200 response the cache is left unchanged. The error text comes
                        // from the message helper applied to the error body, which is given
                        // onFailureMessage.
                        completion(null, response?.errorBody().message(onFailureMessage))
                    }
                }

                override fun onFailure(call: Call<CoreProductList>, t: Throwable) {
                    // A transport failure reports only onFailureMessage. The Throwable is not
                    // passed on.
                    completion(null, onFailureMessage)
                }
            })
    }

    private fun getSpecificProductList(
        clientData: ProductListClientData?,
        type: ProductListRequestType,
        completion: (ProductList?, String?) -> Unit
    ) {
        val queryParams: HashMap<String, String> =
            ProductRepositoryHelper.createQueryParamsFromClientData(
                clientData = clientData, type = type, productListsMap = productLists
            )

        // An absent listName is sent as an empty string.
        apiDefinition.getSpecificProductList(
            listId = clientData?.listName ?: "",
            queryParameters = queryParams
        )
            .enqueue(object : Callback<CoreProductList> {
                override fun onResponse(
                    call: Call<CoreProductList>, response: Response<CoreProductList>?
                ) {
                    if (response?.code() == 200) {
                        val productListCacheId: Int = clientData.hashCode()
                        val coreProductList = response.body()
                        val cursor = coreProductList?.cursor
                        val productList = CoreTypeConverter.createProductList(coreProductList)
                        productList.isAllProductDownloaded = cursor == null
                        updateProductListCache(productListCacheId, productList, cursor)
                        completion(productList, null)
                        // Unlike getProducts, the search expression is saved here for every
                        // request type, and no reload callback is passed. recentLiveData therefore
                        // changes only on the next getRecentSearches call.
                        if (clientData?.searchExpression != null) {
                            RecentSearchDBHelper.saveRecentSearchRecord(
                                searchExpression = clientData.searchExpression!!,
                                resultsCount = coreProductList?.count
                            )
                        }
                    } else {
                        completion(null, response?.errorBody().message(onFailureMessage))
                    }
                }

                override fun onFailure(call: Call<CoreProductList>, t: Throwable) {
                    completion(null, onFailureMessage)
                }
            })
    }

    private fun getRelatedProducts(
        clientData: ProductListClientData?,
        type: ProductListRequestType,
        completion: (ProductList?, String?) -> Unit
    ) {
        val queryParams: HashMap<String, String> =
            ProductRepositoryHelper.createQueryParamsFromClientData(
                clientData = clientData, type = type, productListsMap = productLists
            )

        // The item id and the toString() of the related list type form the request. Each is sent
        // as an empty string when absent.
        apiDefinition.getRelatedProductList(
            id = clientData?.itemId ?: "",
            listName = clientData?.relatedProductListType?.toString() ?: "",
            queryParameters = queryParams
        )
            .enqueue(object : Callback<CoreProductList> {
                override fun onResponse(
                    call: Call<CoreProductList>, response: Response<CoreProductList>?
                ) {
                    if (response?.code() == 200) {
                        val productListCacheId: Int = clientData.hashCode()
                        val coreProductList = response.body()
                        val cursor = coreProductList?.cursor
                        val productList = CoreTypeConverter.createProductList(coreProductList)
                        productList.isAllProductDownloaded = cursor == null
                        updateProductListCache(productListCacheId, productList, cursor)
                        completion(productList, null)
                    } else {
                        completion(null, response?.errorBody().message(onFailureMessage))
                    }
                }

                override fun onFailure(call: Call<CoreProductList>, t: Throwable) {
                    completion(null, onFailureMessage)
                }
            })
    }

    private fun getRecommendedProducts(
        clientData: ProductListClientData?,
        type: ProductListRequestType,
        completion: (ProductList?, String?) -> Unit
    ) {
        val queryParams: HashMap<String, String> =
            ProductRepositoryHelper.createQueryParamsFromClientData(
                clientData = clientData, type = type, productListsMap = productLists
            )

        // The toString() of the suggestion logic type is sent as the id, or an empty string when
        // it is absent.
        apiDefinition.getRecommendedProducts(
            id = clientData?.suggestionLogicType?.toString() ?: "",
            queryParameters = queryParams
        )
            .enqueue(object : Callback<CoreProductList> {
                override fun onResponse(
                    call: Call<CoreProductList>, response: Response<CoreProductList>?
                ) {
                    if (response?.code() == 200) {
                        val productListCacheId: Int = clientData.hashCode()
                        val coreProductList = response.body()
                        val cursor = coreProductList?.cursor
                        val productList = CoreTypeConverter.createProductList(coreProductList)
                        productList.isAllProductDownloaded = cursor == null
                        updateProductListCache(productListCacheId, productList, cursor)
                        completion(productList, null)
                    } else {
                        completion(null, response?.errorBody().message(onFailureMessage))
                    }
                }

                override fun onFailure(call: Call<CoreProductList>, t: Throwable) {
                    completion(null, onFailureMessage)
                }
            })
    }

    // Creates the cache entry or appends the newly downloaded page to it
    private fun updateProductListCache(
        productListId: Int,
        productList: ProductList,
        cursor: String? = null
    ) {

        var model = productLists[productListId]
        // For the first page under a key, the incoming list object becomes the cache entry. For
        // later pages, only their products are appended, in place, to the cached ArrayList, and
        // the dropped list object is not kept. If the cached list has no product array, the page's
        // products are lost. Example: 20 cached products plus a 20-product page with a null cursor
        // leave 40 products, marked fully downloaded.
        if (model == null) {
            productLists[productListId] = ProductListCacheModel(productList = productList)
            model = productLists[productListId]
        } else {
            val productsToAdd: List<Product> = productList.products ?: ArrayList()
            val cachedProducts: ArrayList<Product>? = model.productList?.products
            if (cachedProducts != null) {
                cachedProducts.addAll(productsToAdd)
            }
        }
        // The stored cursor always becomes the latest page's cursor. The flag is set again on the
        // cached list object, which on later pages is not the list the caller flagged.
        model?.cursor = cursor
        model?.productList?.isAllProductDownloaded = cursor == null
    }

    override fun getProductDetail(
        id: String,
        completion: (Product?, String?) -> Unit
    ) {
        // A cached product is delivered at once, but a fetch still follows. Completion can
        // therefore run twice: first with the cached value, then with the fetched product if it
        // differs, or with an error if the fetch fails.
        if (productDetails.containsKey(id)) {
            completion(productDetails[id]?.value, null)
        }
        apiDefinition.getProductDetail(id).enqueue(object : Callback<CoreProduct> {
            override fun onResponse(
                call: Call<CoreProduct>,
                response: Response<CoreProduct>?
            ) {
                if (response?.code() == 200) {
                    val product: Product? = CoreTypeConverter.createProduct(response.body())

                    // Equality decides whether observers and the caller hear about the fetch. An
                    // unchanged product produces no second callback.
                    if (productDetails.containsKey(id)) {
                        if (productDetails[id]?.value != product) {
                            productDetails[id]?.value = product
                            completion(product, null)
                        }
                    } else {
                        // The first successful fetch for an id creates the LiveData that
                        // getProductDetailLiveData and isProductAvailable then report.
                        productDetails[id] = MutableLiveData()
                        productDetails[id]?.value = product
                        completion(product, null)
                    }
                } else {
                    completion(null, response?.errorBody().message(onFailureMessage))
                }
            }

            override fun onFailure(call: Call<CoreProduct>, t: Throwable) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * Returns null until a fetch or refresh of this id has succeeded.
     */
    override fun getProductDetailLiveData(id: String): LiveData<Product>? {
        return productDetails[id]
    }

    override fun isProductAvailable(id: String): Boolean {
        return productDetails.containsKey(id)
    }

    /**
     * Always goes to the network, whether or not the product is cached. Completion receives null
     * on success and an error text otherwise, and the new value itself reaches callers only
     * through the LiveData.
     */
    override fun refreshProductDetail(id: String, completion: (String?) -> Unit) {
        apiDefinition.getProductDetail(id).enqueue(object : Callback<CoreProduct> {
            override fun onResponse(
                call: Call<CoreProduct>,
                response: Response<CoreProduct>?
            ) {
                if (response?.code() == 200) {
                    val product: Product? = CoreTypeConverter.createProduct(response.body())

                    // The existing LiveData instance gets the new value, so anyone observing an
                    // instance obtained earlier sees the refreshed product.
                    productDetails.getOrPut(id) { MutableLiveData() }.value = product

                    completion(null)
                } else {
                    completion(response?.errorBody().message(onFailureMessage))
                }
            }

            override fun onFailure(call: Call<CoreProduct>, t: Throwable) {
                completion(onFailureMessage)
            }
        })
    }

    /**
     * Barcode results are not cached. On a non-200 response the HTTP status code is passed along
     * with the error text, and a transport failure passes a null code.
     */
    override fun getProductDetailByBarCode(
        barCode: String,
        completion: (Product?, Int?, String?) -> Unit
    ) {
        apiDefinition.getProductDetailByBarcode(barCode).enqueue(object : Callback<CoreProduct> {
            override fun onResponse(
                call: Call<CoreProduct>,
                response: Response<CoreProduct>?
            ) {
                if (response?.code() == 200) {
                    val product: Product? = CoreTypeConverter.createProduct(response.body())
                    completion(product, null, null)
                } else {
                    completion(null, response?.code(), (response?.errorBody().message(onFailureMessage)))
                }
            }

            override fun onFailure(call: Call<CoreProduct>, t: Throwable) {
                completion(null, null, onFailureMessage)
            }
        })
    }

    override fun getRootCategoryId(): String {
        // If no category tree response has set rootCategoryNodeId yet, the loaded tree's id is
        // returned, or "0" when no tree is loaded. Neither is stored.
        if (rootCategoryNodeId == null)
            return (mainCategoriesLiveData.value?.categoryId ?: "0")

        return rootCategoryNodeId!!
    }

    override fun initCategoryTree(completion: () -> Unit) {
        // Completion runs once, either from the local database or from the network
        var isCompleted = false
        // The database read counts only when it finds a stored tree. It fills
        // mainCategoriesLiveData only if nothing is loaded yet, so a network result that arrived
        // first is kept.
        CategoryNodeDBHelper.getMainCategoryNode {
            if (it != null && !isCompleted) {
                if (mainCategoriesLiveData.value == null) {
                    val categoryNode = CoreTypeConverter.createCategoryNode(it)
                    categoryNode.initParents()
                    mainCategoriesLiveData.value = categoryNode
                }

                isCompleted = true
                completion()
            }
        }

        // The network request is started whatever the database returns, so a stored tree can later
        // be replaced by the fetched one.
        apiDefinition.getCategoryTree(rootCategoryNodeAlias)
            .enqueue(object : Callback<CoreCategoryNode> {
                override fun onResponse(
                    call: Call<CoreCategoryNode>,
                    response: Response<CoreCategoryNode>
                ) {

                    // A 200 response always replaces the tree, sets rootCategoryNodeId and saves
                    // the raw response through CategoryNodeDBHelper. The tree is converted and has
                    // its parents initialised before it is published.
                    if (response.code() == 200) {

                        val remoteCategoryNode = response.body()

                        val categoryNode = CoreTypeConverter.createCategoryNode(remoteCategoryNode)
                        categoryNode.initParents()
                        mainCategoriesLiveData.value = categoryNode
                        rootCategoryNodeId = categoryNode.categoryId
                        CategoryNodeDBHelper.saveCategoryNode(remoteCategoryNode)
                    }

                    // Completion also runs on a non-200 response, so initialisation finishes even
                    // when only an error came back. If the database already completed, nothing
                    // more is signalled.
                    if (!isCompleted) {
                        isCompleted = true
                        completion()
                    }
                }

                override fun onFailure(call: Call<CoreCategoryNode>, t: Throwable) {
                    if (!isCompleted) {
                        isCompleted = true
                        completion()
                    }
                }
            })
    }

    /**
     * Returns at once. When no tree is held, a root request is started and the LiveData is filled
     * when the response arrives. Each call made before that response starts another request.
     */
    override fun getRootCategoryNodeLiveData(): MutableLiveData<CategoryNode> {
        if (mainCategoriesLiveData.value == null) {
            requestCategoryNode(categoryNodeId = rootCategoryNodeAlias, clientData = null) { newCategoryNode, error ->
                if (error == null) {
                    // requestCategoryNode has already published a differing root tree, so this
                    // step mainly records the root id. That id may be null if the node has none.
                    mainCategoriesLiveData.value = newCategoryNode
                    rootCategoryNodeId = newCategoryNode?.categoryId
                }
            }
        }

        return mainCategoriesLiveData
    }

    override fun getCategoryNode(
        categoryNodeId: String,
        clientData: CategoryTreeClientData?,
        completion: (categoryNode: CategoryNode?, error: String?) -> Unit
    ) {
        // With client data, the node is always fetched from the network and the held tree is not
        // searched.
        if (clientData != null) {
            requestCategoryNode(
                categoryNodeId = categoryNodeId,
                clientData = clientData,
                completion = completion
            )
            return
        }

        // Without client data, the held tree is searched first. getCategoryNodeById may itself
        // start a root tree request when no tree is held.
        var categoryNode: CategoryNode? = getCategoryNodeById(categoryNodeId)
        if (categoryNode != null) {
            completion(categoryNode, null)
            return
        }

        // A node not found locally is fetched on its own, with parameters built from null client
        // data.
        requestCategoryNode(categoryNodeId, clientData, completion)
    }

    private fun requestCategoryNode(
        categoryNodeId: String,
        clientData: CategoryTreeClientData?,
        completion: (categoryNode: CategoryNode?, error: String?) -> Unit
    ) {
        apiDefinition.getFilteredCategoryTree(
            treeId = categoryNodeId,
            queryParameters = ProductRepositoryHelper.createCategoryNodeRequestQueryParameters(
                clientData
            )
        ).enqueue(object : Callback<CoreCategoryNode> {

            override fun onResponse(
                call: Call<CoreCategoryNode>,
                response: Response<CoreCategoryNode>?
            ) {
                if (response?.code() == 200) {
                    val remoteCategoryNode: CoreCategoryNode? = response.body()

                    val categoryNode = CoreTypeConverter.createCategoryNode(remoteCategoryNode)
                    categoryNode.initParents()

                    // Only a request for the root alias updates mainCategoriesLiveData, filtered
                    // or not, and only when the new tree differs, so observers are not notified of
                    // an identical tree.
                    if (categoryNodeId == rootCategoryNodeAlias && mainCategoriesLiveData.value != categoryNode) {
                        mainCategoriesLiveData.value = categoryNode
                    }
                    completion(categoryNode, null)
                } else {
                    completion(null, response?.errorBody().message(onFailureMessage))
                }
            }

            override fun onFailure(call: Call<CoreCategoryNode>, t: Throwable) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * A null id is searched as an empty string. The search runs on whatever tree is held at this
     * moment, which may be none. In that case a root request is started that only later calls can
     * benefit from.
     */
    override fun getCategoryNodeById(categoryId: String?): CategoryNode? {
        return ProductRepositoryHelper.searchCategoryNode(
            node = getRootCategoryNodeLiveData().value,
            categoryId = categoryId ?: ""
        )
    }

    override fun getTrendingSearches(): LiveData<ResponseWrapper<List<SearchRecord>, String>> {

        // Stored records seed the LiveData only when the stored list is non-empty and nothing has
        // been set yet. They never overwrite a network result or an error that is already held.
        SearchDBHelper.getSearchRecords {
            if (it.isNotEmpty()) {
                if (trendingLiveData.value == null) {
                    val searchRecords = CoreTypeConverter.createSearchRecordList(it.filterNotNull())
                    trendingLiveData.value =
                        ResponseWrapper(
                            data = searchRecords,
                            error = null
                        )
                }
            }
        }

        apiDefinition.getSearchRecords(SearchType.trending.toString()).enqueue(object :
            Callback<List<CoreSearchRecord>> {
            override fun onResponse(
                call: Call<List<CoreSearchRecord>>,
                response: Response<List<CoreSearchRecord>>?
            ) {
                if (response?.code() == 200) {
                    val searchRecords = response.body()
                    val rawList = CoreTypeConverter.createSearchRecordList(searchRecords)
                    // Converted lists are compared. Saving happens only on a change, so an
                    // identical response rewrites neither the LiveData nor the database.
                    if (trendingLiveData.value?.data != rawList) {
                        trendingLiveData.value =
                            ResponseWrapper(
                                data = rawList,
                                error = null
                            )
                        SearchDBHelper.saveSearchRecord(searchRecords)
                    }
                } else {
                    // An error replaces any held records, including ones seeded from the database,
                    // with a wrapper holding only the error text.
                    trendingLiveData.value =
                        ResponseWrapper(
                            data = null,
                            error = (response?.errorBody().message(onFailureMessage))
                        )
                }
            }

            override fun onFailure(call: Call<List<CoreSearchRecord>>, t: Throwable) {
                trendingLiveData.value = ResponseWrapper(
                    data = null,
                    error = onFailureMessage
                )
            }
        })

        return trendingLiveData
    }

    /**
     * Reads the stored recent searches on every call and publishes them only when the converted
     * list differs from the current value. getProducts calls this after saving a search.
     */
    override fun getRecentSearches(): LiveData<List<RecentSearchRecord>> {
        RecentSearchDBHelper.getRecentSearchRecords {
            val rawList = CoreTypeConverter.createRecentSearchRecordList(it.filterNotNull())
            if (recentLiveData.value != rawList)
                recentLiveData.value = rawList
        }

        return recentLiveData
    }

    override fun getSuggestions(
        subString: String,
        categoryId: String,
        completion: ((ArrayList<String>?, String?) -> Unit)
    ) {
        val queryParameters = HashMap<String, String>()

        // The category id is always sent as a query parameter, even when empty. The substring is
        // passed separately as the first argument.
        queryParameters[QueryParameter.CATEGORY_ID.value] = categoryId

        apiDefinition.getSuggestions(subString, queryParameters).enqueue(object :
            Callback<ArrayList<String>> {
            override fun onResponse(
                call: Call<ArrayList<String>>,
                response: Response<ArrayList<String>>?
            ) {
                if (response?.code() == 200) {
                    // The body is passed on as returned. Retrofit can give a null body even on
                    // 200, so the caller may receive null with no error.
                    completion(response.body(), null)
                } else {
                    completion(null, response?.errorBody().message(onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ArrayList<String>>, t: Throwable) {
                completion(null, onFailureMessage)
            }
        })
    }
}
