/*
 * A Retrofit POST that uploads a batch of events wrapped under events; only the HTTP status
 * matters because the body is Unit.
 */
package com.dorrator.sdk.event.api

import com.dorrator.sdk.event.entity.Event
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IVEventApi {

    @POST("api/apps/v3/events")
    suspend fun sendEvents(@Body body: EventsRequest): Response<Unit>
}

data class EventsRequest(
    @SerializedName("events") val events: List<Event>
)
