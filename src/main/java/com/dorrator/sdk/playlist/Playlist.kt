/*
 * Room row and Gson shape for a playlist keyed by id. mediaIds and items are stored as JSON text
 * by PlaylistTypeConverter. When PlaylistRepository.keepOffline finds a stored row, it copies that
 * row's isOfflineMode and resolution onto the incoming copy.
 */
package com.dorrator.sdk.playlist

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorrator.sdk.download.StreamResolution
import com.google.gson.annotations.SerializedName

@Entity(tableName = "playlist")
data class Playlist(
    @PrimaryKey @SerializedName("id") var id: Long,
    @SerializedName("title") var title: String?,
    @SerializedName("image_url") var imageUrl: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("archived_at") var archivedAt: String?,
    @SerializedName("media_ids") var mediaIds: List<Long>?,
    @SerializedName("items") var items: PlaylistItems?,
    @SerializedName("is_offline_mode") var isOfflineMode: Boolean,
    @SerializedName("resolution") var resolution: StreamResolution?
)
