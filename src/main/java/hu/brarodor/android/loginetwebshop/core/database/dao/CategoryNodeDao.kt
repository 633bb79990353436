/*
 * Blocking Room DAO for CoreCategoryNode rows in table coreCategoryNode, where the name column is
 * used to find or delete a single node.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import hu.brarodor.android.loginetwebshop.core.model.CoreCategoryNode

@Dao
interface CategoryNodeDao {

    @Insert
    fun insertCategoryNode(categoryNode: CoreCategoryNode)

    @Insert
    fun insertCategoryNodes(categoryNodes: List<CoreCategoryNode>)

    @Update
    fun updateCategoryNode(categoryNode: CoreCategoryNode)

    /**
     * The categoryId argument is compared with the name column; returns null when no row matches.
     */
    @Query("SELECT * FROM coreCategoryNode WHERE name = :categoryId")
    fun getCategoryNode(categoryId: String): CoreCategoryNode?

    @Query("SELECT * FROM coreCategoryNode")
    fun getCategoryNodes(): List<CoreCategoryNode>

    @Delete
    fun deleteCategoryNode(categoryNode: CoreCategoryNode)

    /**
     * Deletes by name through SQL, while the overload above matches the entity's primary key.
     */
    @Query("DELETE FROM coreCategoryNode WHERE name = :categoryId")
    fun deleteCategoryNode(categoryId: String)

    @Query("DELETE FROM coreCategoryNode")
    fun deleteCategoryNodes()
}
