/*
 * A thin network-only wrapper over LiveApi with no caching. Lists become empty when the body is
 * null, and single lookups return null. Register and unregister report success as a Boolean taken
 * from the HTTP status.
 */
package com.dorrator.sdk.live.repository

import com.dorrator.sdk.live.api.LiveApi
import com.dorrator.sdk.live.entity.LiveStream
import java.util.Date

class LiveRepository(private val liveApi: LiveApi) {

    /**
     * The dates are sent as epoch milliseconds through Date.time.
     */
    suspend fun getLiveStreams(start: Date, end: Date): List<LiveStream> =
        liveApi.getLiveStreams(start.time, end.time).body()?.items ?: listOf()

    suspend fun getLiveStream(id: Long): LiveStream? = liveApi.getLiveStream(id).body()?.liveStream

    suspend fun getRegisteredIds(): List<Long> = liveApi.getRegistrations().body()?.items?.map { it.liveStreamId } ?: listOf()

    suspend fun getMyLiveStreams(): List<LiveStream> = liveApi.getMyLiveStreams().body()?.items ?: listOf()

    suspend fun register(id: Long): Boolean = liveApi.register(id).isSuccessful

    suspend fun unregister(id: Long): Boolean = liveApi.unregister(id).isSuccessful
}
