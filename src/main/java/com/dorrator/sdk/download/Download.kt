/*
 * Download status and resolution types, plus the record stored for each media item;
 * StreamResolution maps one-to-one onto MediaResolution.
 */
package com.dorrator.sdk.download

import com.dorrator.sdk.media.entity.MediaResolution
import com.google.gson.annotations.SerializedName

enum class DownloadStatus { QUEUED, DOWNLOADING, DOWNLOADED, FAILED, UNAVAILABLE }

enum class StreamResolution { RES_480P, RES_720P }

fun StreamResolution.toMediaResolution(): MediaResolution = when (this) {
    StreamResolution.RES_480P -> MediaResolution.RES_480P
    StreamResolution.RES_720P -> MediaResolution.RES_720P
}

/**
 * Progress across a group, for example 3 of 5 items downloaded.
 */
data class GroupDownloadStatus(val downloaded: Int, val total: Int)

/**
 * Stored as Gson JSON in a media row; percent is copied from the download manager's reported
 * percentage.
 */
data class Download(
    @SerializedName("id") var id: String,
    @SerializedName("state") var state: DownloadStatus,
    @SerializedName("resolution") var resolution: StreamResolution?,
    @SerializedName("percent") var percent: Float
)
