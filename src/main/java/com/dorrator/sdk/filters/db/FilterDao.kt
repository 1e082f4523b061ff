/*
 * Room read of every cached filter group; rows are written through BaseDao inserts.
 */
package com.dorrator.sdk.filters.db

import androidx.room.Dao
import androidx.room.Query
import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.filters.entity.FilterGroup

@Dao
interface FilterDao : BaseDao<FilterGroup> {
    @Query("SELECT * FROM filterGroup")
    suspend fun getFilterGroups(): List<FilterGroup>
}
