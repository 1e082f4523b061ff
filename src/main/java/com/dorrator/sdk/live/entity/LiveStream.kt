/*
 * Gson models for a live stream, its schedule state and a registration to it; every field except
 * the ids may be null when the server omits it.
 */
package com.dorrator.sdk.live.entity

import com.dorrator.sdk.base.entity.Image
import com.google.gson.annotations.SerializedName

/**
 * Gson matches by enum name, so the JSON must send SCHEDULED, ON_AIR or ENDED; any other string
 * parses as null.
 */
enum class StreamState { SCHEDULED, ON_AIR, ENDED }

data class LiveStream(
    @SerializedName("id") var id: Long,
    @SerializedName("title") var title: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("instructor_name") var instructorName: String?,
    @SerializedName("image") var image: Image?,
    @SerializedName("start_date") var startDate: Long?,
    @SerializedName("duration") var duration: Int?,
    @SerializedName("state") var state: StreamState?,
    @SerializedName("registered") var registered: Boolean?,
    @SerializedName("registration_id") var registrationId: Long?,
    @SerializedName("registration_count") var registrationCount: Long?,
    @SerializedName("playback_url") var playbackUrl: String?
)

data class Registration(
    @SerializedName("id") var id: Long,
    @SerializedName("live_stream_id") var liveStreamId: Long
)
