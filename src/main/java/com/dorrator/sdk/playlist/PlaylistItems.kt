/*
 * Wrapper for a playlist's embedded media list, stored as one JSON column.
 */
package com.dorrator.sdk.playlist

import com.dorrator.sdk.media.entity.Media
import com.google.gson.annotations.SerializedName

data class PlaylistItems(
    @SerializedName("media") var media: List<Media>?
)
