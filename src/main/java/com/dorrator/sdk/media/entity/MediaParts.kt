/*
 * Nested value shapes of Media, parsed by their Gson field names. Room stores the ones covered by
 * MediaTypeConverter as JSON text inside media rows.
 */
package com.dorrator.sdk.media.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Source of Media.lastPosition (timestamp times 1000) and viewedPercent, and the payload that
 * MediaRepository.setRecentlyViewed writes locally and sends.
 */
data class MediaViewingInfo(
    @SerializedName("date") var date: Date?,
    @SerializedName("timestamp") var timestamp: Int?,
    @SerializedName("percentage") var percentage: Double?
)

data class MediaInstance(
    @SerializedName("format") var format: String?,
    @SerializedName("resolution") var resolution: String?,
    @SerializedName("url") var url: String?
)

data class MediaStreamInfo(
    @SerializedName("hls_url") var hlsUrl: String?
)

data class LiveStreamData(
    @SerializedName("instructor_name") var instructorName: String?,
    @SerializedName("stream_state") var streamState: String?,
    @SerializedName("playback_url") var playbackUrl: String?
)

data class AssociatedMedia(
    @SerializedName("id") var id: Long?,
    @SerializedName("title") var title: String?
)

data class AssociatedProduct(
    @SerializedName("id") var id: Long?,
    @SerializedName("title") var title: String?
)

/**
 * getProgressiveUrl compares instance formats against the lowercased name, "mp4".
 */
enum class MediaFormat { MP4, HLS }

enum class MediaResolution { RES_720P, RES_480P, ADAPTIVE }
