/*
 * Retrofit endpoints to create, read, update and delete playlists under one path. Each returns the
 * raw Response, so callers check status and body themselves.
 */
package com.dorrator.sdk.playlist.api

import com.dorrator.sdk.playlist.Playlist
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PlaylistApi {

    @GET("api/apps/v3/playlists")
    suspend fun getPlaylists(): Response<PlaylistListResponse>

    @GET("api/apps/v3/playlists/{playlistId}")
    suspend fun getPlaylist(@Path("playlistId") id: Long): Response<PlaylistItemResponse>

    @POST("api/apps/v3/playlists")
    suspend fun createPlaylist(@Body body: PlaylistRequest): Response<PlaylistItemResponse>

    /**
     * Sends title, description and the whole media id list, so adding or removing one id means
     * resending all of them.
     */
    @PUT("api/apps/v3/playlists/{playlistId}")
    suspend fun updatePlaylist(@Path("playlistId") id: Long, @Body body: PlaylistRequest): Response<PlaylistItemResponse>

    @DELETE("api/apps/v3/playlists/{playlistId}")
    suspend fun deletePlaylist(@Path("playlistId") id: Long): Response<Unit>
}

/**
 * Body for create and update. media_ids keeps the order the caller built, as when
 * PlaylistRepository.addMediaToPlaylist appends to the end.
 */
data class PlaylistRequest(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("media_ids") val mediaIds: List<Long>?
)

data class PlaylistListResponse(
    @SerializedName("items") var items: List<Playlist>?
)

data class PlaylistItemResponse(
    @SerializedName("playlist") var playlist: Playlist?
)
