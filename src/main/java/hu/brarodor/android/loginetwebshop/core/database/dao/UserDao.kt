/*
 * Blocking Room DAO for table coreUser, with a one-row read as well as the full list.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import hu.brarodor.android.loginetwebshop.core.model.CoreUser

@Dao
interface UserDao {

    @Insert
    fun insertUser(coreUser: CoreUser)

    @Update
    fun updateUser(coreUser: CoreUser)

    /**
     * LIMIT 1 without ORDER BY lets SQLite pick which row is returned if several exist, and the
     * result is null when the table is empty.
     */
    @Query("SELECT * FROM coreUser LIMIT 1")
    fun getUser(): CoreUser?

    @Query("SELECT * FROM coreUser")
    fun getUsers(): List<CoreUser>

    @Delete
    fun deleteUser(coreUser: CoreUser)

    @Query("DELETE FROM coreUser")
    fun deleteAll()
}
