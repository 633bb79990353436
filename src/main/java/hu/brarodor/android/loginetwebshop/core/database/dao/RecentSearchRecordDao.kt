/*
 * Blocking Room DAO for CoreRecentSearchRecord rows in table coreRecentSearchRecord, where the
 * parameter named id is compared with the expression column to look up or delete one record.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import hu.brarodor.android.loginetwebshop.core.model.CoreRecentSearchRecord

@Dao
interface RecentSearchRecordDao {

    @Insert
    fun insertRecentSearchRecord(recentSearchRecord: CoreRecentSearchRecord)

    /**
     * Every record in the list is inserted in one transaction, so a duplicate primary key rolls
     * back the whole batch.
     */
    @Insert
    fun insertRecentSearchRecords(recentSearchRecord: List<CoreRecentSearchRecord>)

    @Update
    fun updateRecentSearchRecord(recentSearchRecord: CoreRecentSearchRecord)

    /**
     * Returns null when no record's expression equals id.
     */
    @Query("SELECT * FROM coreRecentSearchRecord WHERE expression = :id")
    fun getRecentSearchRecord(id: String): CoreRecentSearchRecord?

    @Query("SELECT * FROM coreRecentSearchRecord")
    fun getRecentSearchRecords(): List<CoreRecentSearchRecord>

    @Delete
    fun deleteRecentSearchRecord(recentSearchRecord: CoreRecentSearchRecord)

    @Query("DELETE FROM coreRecentSearchRecord WHERE expression = :id")
    fun deleteRecentSearchRecord(id: String)

    /**
     * Empties only this table, so coreSearchRecord keeps its rows.
     */
    @Query("DELETE FROM coreRecentSearchRecord")
    fun deleteAll()
}
