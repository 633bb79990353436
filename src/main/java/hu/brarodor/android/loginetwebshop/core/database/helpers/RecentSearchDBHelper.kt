package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.model.CoreRecentSearchRecord
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RecentSearchDBHelper {

    private val uiScope = CoroutineScope(Dispatchers.Main)

    private val ioScope = CoroutineScope(Dispatchers.IO)

    fun saveRecentSearchRecord(searchExpression: String, resultsCount: Int?, saved: () -> Unit = {}) {
        // A null results count is stored as 0.
        val record = CoreRecentSearchRecord(searchExpression, getCurrentDate(), resultsCount ?: 0)
        // The insert is launched on the IO scope and this returns at once, so a read started right
        // after may not see the new record yet; saved runs on the main thread once it is stored.
        ioScope.launch {
            RepositoryFactory.db.recentSearchRecordDao().insertRecentSearchRecord(record)
            uiScope.launch { saved() }
        }
    }

    private fun getCurrentDate(): String {
        // Millisecond precision with a numeric zone offset (Z); the default locale also governs
        // the digits used.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
        return dateFormat.format(Date())
    }

    fun getRecentSearchRecords(completion: (results: ArrayList<CoreRecentSearchRecord?>) -> Unit) {
        // The read runs on IO, but the completion always runs on the main thread.
        uiScope.launch {
            completion(readRecentSearchRecords())
        }
    }

    private suspend fun readRecentSearchRecords(): ArrayList<CoreRecentSearchRecord?> {
        return withContext(Dispatchers.IO) {
            ArrayList<CoreRecentSearchRecord?>(
                RepositoryFactory.db.recentSearchRecordDao().getRecentSearchRecords()
            )
        }
    }

}
