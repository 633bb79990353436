/*
 * Caches delivery methods in the database via the delivery method DAO, launching writes on an IO
 * scope without waiting for them. Reads switch to IO and deliver the list to a callback on the
 * main thread. A null argument to either save method is ignored without launching anything.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.model.CoreDeliveryMethod
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DeliveryMethodDBHelper {

    private val uiScope = CoroutineScope(Dispatchers.Main)
    private val ioScope = CoroutineScope(Dispatchers.IO)

    fun saveDeliveryMethod(deliveryMethod: CoreDeliveryMethod?) {
        if (deliveryMethod == null) return
        ioScope.launch {
            RepositoryFactory.db.deliveryMethodDao().insertDeliveryMethod(deliveryMethod)
        }
    }

    /**
     * Clearing and then inserting in one coroutine keeps that order, so the table ends up holding
     * only the given list. A null list leaves the table untouched, while an empty list leaves it
     * empty.
     */
    fun saveDeliveryMethods(deliveryMethods: List<CoreDeliveryMethod>?) {
        if (deliveryMethods == null) return
        ioScope.launch {
            RepositoryFactory.db.deliveryMethodDao().clearTable()
            RepositoryFactory.db.deliveryMethodDao().insertDeliveryMethods(deliveryMethods)
        }
    }

    /**
     * Wraps the DAO result in a new ArrayList to match the callback's parameter type.
     */
    private suspend fun readDeliveryMethods() = withContext(Dispatchers.IO) {
        ArrayList(RepositoryFactory.db.deliveryMethodDao().getDeliveryMethods())
    }

    /**
     * The completion is called on the main thread with the list, which is empty when nothing is
     * stored.
     */
    fun getDeliveryMethods(completion: (arrayList: ArrayList<CoreDeliveryMethod>) -> Unit) {
        uiScope.launch {
            val list = readDeliveryMethods()
            completion(list)
        }
    }

}
