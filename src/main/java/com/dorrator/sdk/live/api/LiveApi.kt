/*
 * Retrofit endpoints for live streams: list by date range, fetch one, list the user's
 * registrations or own streams, and register or unregister for a stream. Every call suspends and
 * returns the raw Response, leaving body and status checks to the caller.
 */
package com.dorrator.sdk.live.api

import com.dorrator.sdk.live.entity.LiveStream
import com.dorrator.sdk.live.entity.Registration
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveApi {

    /**
     * Both bounds are sent as numbers; LiveRepository passes Date.time, which is milliseconds
     * since the epoch.
     */
    @GET("api/apps/v3/live_streams")
    suspend fun getLiveStreams(
        @Query("start_date") startDate: Long,
        @Query("end_date") endDate: Long
    ): Response<LiveStreamListResponse>

    @GET("api/apps/v3/live_streams/{liveStreamId}")
    suspend fun getLiveStream(@Path("liveStreamId") id: Long): Response<LiveStreamItemResponse>

    /**
     * Each registration links its own id to a live stream id, and items may be null.
     */
    @GET("api/apps/v3/live_streams/registrations")
    suspend fun getRegistrations(): Response<RegistrationListResponse>

    @GET("api/apps/v3/live_streams/mine")
    suspend fun getMyLiveStreams(): Response<LiveStreamListResponse>

    /**
     * Registering posts to the stream's registrations path and returns the new registration.
     * Unregistering sends DELETE to that same path with no body and reads no result.
     */
    @POST("api/apps/v3/live_streams/{liveStreamId}/registrations")
    suspend fun register(@Path("liveStreamId") id: Long): Response<RegistrationItemResponse>

    @DELETE("api/apps/v3/live_streams/{liveStreamId}/registrations")
    suspend fun unregister(@Path("liveStreamId") id: Long): Response<Unit>
}

data class LiveStreamListResponse(
    @SerializedName("items") var items: List<LiveStream>?
)

data class LiveStreamItemResponse(
    @SerializedName("live_stream") var liveStream: LiveStream?
)

data class RegistrationListResponse(
    @SerializedName("items") var items: List<Registration>?
)

data class RegistrationItemResponse(
    @SerializedName("registration") var registration: Registration?
)
