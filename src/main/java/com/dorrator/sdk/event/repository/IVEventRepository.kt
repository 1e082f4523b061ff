/*
 * Queues each event in Room, then tries to upload the whole queue. Rows are deleted only after a
 * successful response, so an unsent batch is retried with the next event.
 */
package com.dorrator.sdk.event.repository

import com.dorrator.sdk.event.api.EventsRequest
import com.dorrator.sdk.event.api.IVEventApi
import com.dorrator.sdk.event.db.EventDao
import com.dorrator.sdk.event.entity.Event

class IVEventRepository(private val eventApi: IVEventApi, private val eventDao: EventDao) {

    suspend fun logEvent(event: Event) {
        eventDao.insert(event)
        val pending = eventDao.getAll()
        // Only the ids that were sent are deleted, so events inserted in the meantime stay queued.
        if (eventApi.sendEvents(EventsRequest(pending)).isSuccessful) eventDao.deleteByIds(pending.map { it.id })
    }
}
