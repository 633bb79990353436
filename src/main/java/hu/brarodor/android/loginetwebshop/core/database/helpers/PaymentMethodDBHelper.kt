/*
 * Caches payment methods through the payment-method DAO off the main thread. Writes are
 * fire-and-forget coroutines on an IO-dispatched scope. Reads query on the IO dispatcher, copy the
 * rows into an ArrayList, and invoke the callback on the main thread.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.model.CorePaymentMethod
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PaymentMethodDBHelper {

    private val uiScope = CoroutineScope(Dispatchers.Main)
    private val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Adds a single method without clearing existing rows, unlike savePaymentMethods; null is
     * ignored.
     */
    fun savePaymentMethod(paymentMethod: CorePaymentMethod?) {
        paymentMethod?.let {
            ioScope.launch {
                RepositoryFactory.db.paymentMethodDao().insertPaymentMethod(it)
            }
        }
    }

    fun savePaymentMethods(paymentMethods: List<CorePaymentMethod>?) {
        paymentMethods?.let {
            ioScope.launch {
                // Clearing before inserting inside the same coroutine makes the stored set match
                // the given list, so methods no longer supplied are dropped. An empty list leaves
                // the table empty.
                RepositoryFactory.db.paymentMethodDao().clearTable()
                RepositoryFactory.db.paymentMethodDao().insertPaymentMethods(it)
            }
        }
    }

    private suspend fun readPaymentMethods(): ArrayList<CorePaymentMethod> = withContext(Dispatchers.IO) {
        ArrayList(RepositoryFactory.db.paymentMethodDao().getPaymentMethods())
    }

    fun getPaymentMethods(completion: (ArrayList<CorePaymentMethod>) -> Unit) {
        uiScope.launch {
            val result = readPaymentMethods()
            completion(result)
        }
    }
}
