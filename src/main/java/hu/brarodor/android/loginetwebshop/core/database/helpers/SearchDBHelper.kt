/*
 * Writes search records to the database and reads them back. A save launches its insert on the IO
 * scope and returns at once, with no callback. A read runs the query on IO and calls completion on
 * the main thread, so a read started right after a save may miss it.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.model.CoreSearchRecord
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SearchDBHelper {

    private val uiScope = CoroutineScope(Dispatchers.Main)

    private val ioScope = CoroutineScope(Dispatchers.IO)

    fun saveSearchRecord(searchRecord: List<CoreSearchRecord?>?) {
        // A null list launches nothing; null entries are dropped before insert.
        if (searchRecord == null) return
        ioScope.launch {
            RepositoryFactory.db.searchRecordDao().insertSearchRecords(searchRecord.filterNotNull())
        }
    }

    fun getSearchRecords(completion: (results: ArrayList<CoreSearchRecord?>) -> Unit) {
        uiScope.launch {
            completion(readSearchRecords())
        }
    }

    private suspend fun readSearchRecords(): ArrayList<CoreSearchRecord?> {
        return withContext(Dispatchers.IO) {
            ArrayList<CoreSearchRecord?>(
                RepositoryFactory.db.searchRecordDao().getSearchRecords()
            )
        }
    }

}
