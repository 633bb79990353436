/*
 * Stores, reads and clears category nodes through the category node DAO that RepositoryFactory
 * supplies. Saves and deletes are launched on an IO scope and return at once. The root node is
 * read on IO and handed to a callback on the main thread. Calls are not ordered against each
 * other, so a read started right after a save may run before the insert.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.model.CoreCategoryNode
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CategoryNodeDBHelper {

    private val uiScope = CoroutineScope(Dispatchers.Main)
    private val ioScope = CoroutineScope(Dispatchers.IO)

    fun saveCategoryNode(categoryNode: CoreCategoryNode?) {
        if (categoryNode == null) return
        ioScope.launch {
            RepositoryFactory.db.categoryNodeDao().insertCategoryNode(categoryNode)
        }
    }

    /**
     * Looks up the node keyed by the product repository's root category id, so only that one node
     * is ever read back.
     */
    private suspend fun getCategoryNodes() = withContext(Dispatchers.IO) {
        RepositoryFactory.db.categoryNodeDao().getCategoryNode(RepositoryFactory.productRepository.getRootCategoryId())
    }

    /**
     * The completion runs on the main dispatcher and receives null when no matching node is found.
     */
    fun getMainCategoryNode(completion: (node: CoreCategoryNode?) -> Unit) {
        uiScope.launch {
            val node = getCategoryNodes()
            completion(node)
        }
    }

    fun deleteAll() {
        ioScope.launch {
            RepositoryFactory.db.categoryNodeDao().deleteCategoryNodes()
        }
    }

}
