/*
 * Builds the query maps sent with product list and category tree requests, and looks up nodes in
 * category trees by id. createQueryParamsFromClientData is the only stateful builder: it keys the
 * caller's productListsMap by clientData.hashCode() and reads the cached cursor or product count
 * for that key. For INITIAL and FULL_RELOAD it resets that entry to null, so the caller must store
 * a new ProductListCacheModel once the response arrives, or NEXT_PAGE will find no cursor. The
 * other builders depend only on their input.
 */
package hu.brarodor.android.loginetwebshop.core.utils

import hu.brarodor.android.loginetwebshop.core.enums.QueryParameter
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CategoryTreeClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductListRequestType
import hu.brarodor.android.loginetwebshop.coreinterface.model.CategoryNode

internal object ProductRepositoryHelper {

    /**
     * Default page size, sent as the LIMIT value for INITIAL and NEXT_PAGE.
     */
    private const val productListPagingRange = "10"

    fun createQueryParamsFromClientData(
        clientData: ProductListClientData?,
        type: ProductListRequestType,
        productListsMap: HashMap<Int, ProductListCacheModel?>
    ): HashMap<String, String> {
        val queryMap: HashMap<String, String> = hashMapOf()
        // A null clientData hashes to 0, so every request without client data shares one cache
        // slot.
        val productListHash = clientData.hashCode()
        val currentProductListCacheModelItem = productListsMap.get(productListHash)
        var pagingCurrentSize = productListPagingRange
        var cursor: String? = null

        when (type) {
            ProductListRequestType.INITIAL -> {
                cursor = "0"
                // Stores null rather than removing the key, which wipes the previous cursor and
                // products before the first page is fetched.
                productListsMap.put(productListHash, null)
                queryMap[QueryParameter.CURSOR.value] = cursor
                queryMap[QueryParameter.LIMIT.value] = pagingCurrentSize
            }
            ProductListRequestType.NEXT_PAGE -> {
                cursor = currentProductListCacheModelItem?.cursor
                // With no cached cursor the CURSOR parameter is left out and only LIMIT is sent.
                if (cursor != null) queryMap[QueryParameter.CURSOR.value] = cursor
                queryMap[QueryParameter.LIMIT.value] = pagingCurrentSize
            }
            ProductListRequestType.FULL_RELOAD -> {
                // Reload every product loaded so far in a single page
                if ((currentProductListCacheModelItem?.productList?.products?.size ?: 0) > 0) {
                    // Example: with 30 products already loaded, this sends cursor "0" and limit
                    // "30", which refetches the same range in one request.
                    pagingCurrentSize = currentProductListCacheModelItem?.productList?.products?.size.toString()
                }

                cursor = "0"
                productListsMap.put(productListHash, null)
                queryMap[QueryParameter.CURSOR.value] = cursor
                queryMap[QueryParameter.LIMIT.value] = pagingCurrentSize
            }
            else -> {}
        }

        if (clientData?.sortKey != null && clientData?.sortBy != null) {
            val sortKeyParameter = QueryParameter.SORT.value + "[" + clientData?.sortKey + "]"
            // getValue maps only asc and desc, so any other sort value adds no sort entry.
            clientData?.sortBy?.getValue()?.let { queryMap[sortKeyParameter] = it }
        }

        if (clientData?.searchExpression != null) {
            queryMap[QueryParameter.SEARCH.value] = clientData?.searchExpression ?: ""
        }

        var filteringParameters: HashMap<String, ArrayList<String>> = hashMapOf()

        // Discount and category entries go in before filterParameters, so a filter with the same
        // key appends to them instead of replacing them.
        if (clientData?.isDiscounted == true) {
            val discountOnlyParameter = QueryParameter.DISCOUNTED_ONLY
            filteringParameters[discountOnlyParameter.value] = arrayListOf("true")
        }

        if (clientData?.categoryId != null) {
            val categoryIdParameter = QueryParameter.CATEGORY_ID
            filteringParameters[categoryIdParameter.value] =
                arrayListOf(clientData.categoryId ?: "")
        }

        clientData?.filterParameters?.forEach { filterParameter ->
            val filtersKey: String? = filterParameter.filtersValue
            // Filters with a null key are dropped, and a null value becomes an empty string.
            if (filteringParameters.containsKey(filtersKey)) {
                filteringParameters[filtersKey]?.add(filterParameter.filterValuesValue ?: "")
            } else {
                filtersKey?.let {
                    filteringParameters.put(filtersKey, arrayListOf(filterParameter.filterValuesValue ?: ""))
                }
            }
        }

        // A key with one value becomes FILTERS[key]. With several values, each gets its position:
        // values red and blue under color give FILTERS[color][0]=red and FILTERS[color][1]=blue.
        filteringParameters.keys.forEach { key ->
            if ((filteringParameters[key]?.size ?: 0) > 1) {
                filteringParameters[key]?.forEachIndexed { index, value ->
                    queryMap[QueryParameter.FILTERS.value + "[" + key + "]" + "[" + index + "]"] =
                        value
                }
            } else {
                queryMap[QueryParameter.FILTERS.value + "[" + key + "]"] =
                    filteringParameters[key]?.get(0) ?: ""
            }
        }

        // These are written last, so a primary parameter overwrites any single-value filter entry
        // with the same key.
        clientData?.primaryParameters?.forEach { primaryParameter ->
            val filterParameter = primaryParameter.key
            queryMap[QueryParameter.FILTERS.value + "[" + filterParameter + "]"] = primaryParameter.value
        }

        return queryMap
    }

    /**
     * Lists each primaryParameters key as EXPLICIT_HARD_FILTERS[i], numbered in the map's
     * iteration order. The result is empty when there are no primary parameters.
     */
    fun createExplicitHardFiltersMap(clientData: ProductListClientData?): HashMap<String, String> {
        val explicitHardFiltersMap = HashMap<String, String>()

        clientData?.primaryParameters?.keys?.forEachIndexed { index, it ->
            explicitHardFiltersMap[QueryParameter.EXPLICIT_HARD_FILTERS.value + "[" + index + "]"] = it
        }
        return explicitHardFiltersMap
    }

    fun createCategoryNodeRequestQueryParameters(
        clientData: CategoryTreeClientData?
    ): HashMap<String, String> {
        val queryParametersMap = HashMap<String, String>()

        clientData?.postalCode?.apply {
            queryParametersMap[QueryParameter.FILTERS.value + "[" + QueryParameter.POSTAL_CODE.value + "]"] = this
        }

        if (clientData?.isDiscounted == true) {
            queryParametersMap[QueryParameter.FILTERS.value + "[" + QueryParameter.DISCOUNTED_ONLY.value + "]"] =
                "true"
        }

        return queryParametersMap
    }

    /**
     * Flattens the whole tree into an id-to-name map, then looks up the id. Returns null when the
     * tree is null or the id is absent.
     */
    fun CategoryNode?.searchCategoryName(categoryId: String): String? {
        val categoryNodes = HashMap<String, String>()
        this?.let { depthFirstSearch(categoryNodes, it) }
        return categoryNodes[categoryId]
    }

    private fun depthFirstSearch(
        categoryNodes: HashMap<String, String>,
        node: CategoryNode
    ) {
        // If ids repeat, the node visited later overwrites the earlier name.
        categoryNodes[node.categoryId] = node.categoryName
        node.children?.forEach {
            depthFirstSearch(
                categoryNodes,
                it
            )
        }
    }

    fun searchParentNodeInList(nodes: List<CategoryNode>?, categoryId: String): CategoryNode? {
        var result: CategoryNode? = null
        // The loop checks every node without stopping, so when several nodes match, the last one
        // in the list is returned.
        nodes?.forEach {
            if (it.searchNode(categoryId) != null) result = it
        }
        return result
    }

    fun searchCategoryNode(node: CategoryNode?, categoryId: String): CategoryNode? {
        // Children are tried in order and the first match ends the loop. For that child,
        // searchNode is called twice, once to test and once to get the result.
        if (node?.categoryId == categoryId) return node

        node?.children?.forEach {
            if (it.searchNode(categoryId) != null) return it.searchNode(categoryId)
        }

        return null
    }


}
