/*
 * Room access to the pending-event queue: read every row, or delete a batch by id once it has been
 * sent.
 */
package com.dorrator.sdk.event.db

import androidx.room.Dao
import androidx.room.Query
import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.event.entity.Event

@Dao
interface EventDao : BaseDao<Event> {
    @Query("SELECT * FROM event")
    suspend fun getAll(): List<Event>

    @Query("DELETE FROM event WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)
}
