/*
 * Stores and loads detailed products through the product DAO without blocking the caller. Saves
 * are launched on an IO-dispatched scope and return at once, so callers get no signal when the
 * write finishes. Reads run the query on the IO dispatcher inside a Main-dispatched coroutine,
 * then pass the result to a callback on the main thread.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.model.CoreProduct
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DetailedProductDBHelper {

    private val uiScope = CoroutineScope(Dispatchers.Main)
    private val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * A null product is skipped, and nothing is launched.
     */
    fun saveDetailedProduct(product: CoreProduct?) {
        product?.let {
            ioScope.launch {
                RepositoryFactory.db.productDao().insertDetailedProduct(it)
            }
        }
    }

    private suspend fun readDetailedProduct(itemId: String): CoreProduct? = withContext(Dispatchers.IO) {
        RepositoryFactory.db.productDao().getDetailedProduct(itemId)
    }

    fun getDetailedProduct(itemId: String, completion: (CoreProduct?) -> Unit) {
        uiScope.launch {
            val result = readDetailedProduct(itemId)
            // Runs on the main thread, and gets whatever the DAO returned, which may be null.
            completion(result)
        }
    }

    fun saveDetailedProducts(products: ArrayList<CoreProduct>?) {
        products?.let {
            ioScope.launch {
                RepositoryFactory.db.productDao().insertDetailedProducts(products)
            }
        }
    }
}
