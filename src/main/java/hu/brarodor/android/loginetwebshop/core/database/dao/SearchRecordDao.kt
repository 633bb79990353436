/*
 * Blocking Room DAO for CoreSearchRecord rows in table coreSearchRecord, where the parameter named
 * id is compared with the searchExpression column to look up or delete a single row.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import hu.brarodor.android.loginetwebshop.core.model.CoreSearchRecord

@Dao
interface SearchRecordDao {

    @Insert
    fun insertSearchRecord(searchRecord: CoreSearchRecord)

    /**
     * The list is inserted in one transaction, so a key conflict rolls back every record in it.
     */
    @Insert
    fun insertSearchRecords(searchRecord: List<CoreSearchRecord>)

    @Update
    fun updateSearchRecord(searchRecord: CoreSearchRecord)

    /**
     * Returns null when no row's searchExpression equals id.
     */
    @Query("SELECT * FROM coreSearchRecord WHERE searchExpression = :id")
    fun getSearchRecord(id: String): CoreSearchRecord?

    @Query("SELECT * FROM coreSearchRecord")
    fun getSearchRecords(): List<CoreSearchRecord>

    @Delete
    fun deleteSearchRecord(searchRecord: CoreSearchRecord)

    @Query("DELETE FROM coreSearchRecord WHERE searchExpression = :id")
    fun deleteSearchRecord(id: String)

    /**
     * Removes every search record, while coreRecentSearchRecord keeps its rows.
     */
    @Query("DELETE FROM coreSearchRecord")
    fun deleteAll()
}
