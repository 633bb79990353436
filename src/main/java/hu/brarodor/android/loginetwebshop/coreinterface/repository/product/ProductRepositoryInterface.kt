/*
 * Declares the product catalogue operations in two styles: callback methods that hand back a
 * nullable result with a nullable status string, and methods returning LiveData for a caller to
 * observe. isProductListAvailable and isProductAvailable answer synchronously with a Boolean.
 * getRootCategoryId and getCategoryNodeById likewise return plain values without any callback.
 * initCategoryTree takes a completion with no arguments, so its outcome is not passed back through
 * it.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.repository.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CategoryTreeClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductListRequestType
import hu.brarodor.android.loginetwebshop.coreinterface.model.CategoryNode
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductList
import hu.brarodor.android.loginetwebshop.coreinterface.model.RecentSearchRecord
import hu.brarodor.android.loginetwebshop.coreinterface.model.SearchRecord

interface ProductRepositoryInterface{

    /**
     * Unlike getProductDetail, this callback also carries a nullable Int type between the product
     * and the status.
     */
    fun getProductDetailByBarCode(barCode: String, response: (Product?, type:Int?, status: String?) -> Unit)

    fun refreshProductDetail(id: String, response: (status: String?) -> Unit)

    fun getProductDetail(id: String, response: (Product?, status: String?) -> Unit)

    /**
     * clientData defaults to null, so a caller may pass only the node id and the callback;
     * overriding implementations inherit this default, since Kotlin does not let an override
     * redeclare it.
     */
    fun getCategoryNode(categoryNodeId: String, clientData: CategoryTreeClientData? = null, response: (CategoryNode?, status: String?) -> Unit)

    fun isProductListAvailable(clientData: ProductListClientData): Boolean

    fun getProductList(clientData: ProductListClientData, type: ProductListRequestType, response: (ProductList?, status: String?) -> Unit)

    fun getRecentSearches(): LiveData<List<RecentSearchRecord>>

    fun getTrendingSearches(): LiveData<ResponseWrapper<List<SearchRecord>, String>>

    fun initCategoryTree(completion: () -> Unit)

    fun getProductDetailLiveData(id: String): LiveData<Product>?

    fun isProductAvailable(id: String): Boolean

    fun getSuggestions(subString: String, categoryId: String, response: (ArrayList<String>?, status: String?) -> Unit)

    fun getRootCategoryId(): String

    fun getCategoryNodeById(categoryId: String?): CategoryNode?

    fun getRootCategoryNodeLiveData(): MutableLiveData<CategoryNode>

}
