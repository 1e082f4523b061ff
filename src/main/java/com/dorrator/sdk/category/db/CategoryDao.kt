/*
 * Room reads of the category table, either every row or one row by primary key; rows are written
 * through the insert methods inherited from BaseDao.
 */
package com.dorrator.sdk.category.db

import androidx.room.Dao
import androidx.room.Query
import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.category.entity.Category

@Dao
interface CategoryDao : BaseDao<Category> {
    @Query("SELECT * FROM category")
    suspend fun getCategories(): List<Category>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM category WHERE id = :id")
    suspend fun getCategoryById(id: Long): Category?
}
