/*
 * Keeps the playlist table in step with the playlist API. Changes go to the server first, and only
 * the playlist the server returns is saved, passing through keepOffline so the offline settings of
 * an existing row carry over. Reads return the stored row, so a failed fetch still yields the
 * cached copy.
 */
package com.dorrator.sdk.playlist.repository

import androidx.lifecycle.LiveData
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.playlist.api.PlaylistApi
import com.dorrator.sdk.playlist.api.PlaylistRequest
import com.dorrator.sdk.playlist.db.PlaylistDao
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PlaylistRepository(private val playlistDao: PlaylistDao) : KoinComponent {
    override fun getKoin(): Koin = IVSDK.getKoin()

    private val playlistApi: PlaylistApi by inject()

    fun getAllPlaylistsAsLiveData(): LiveData<List<Playlist>> = playlistDao.getAllPlaylistsAsLiveData()

    suspend fun refresh() {
        // A null body, which includes any unsuccessful response, returns before deleteAll and
        // leaves the cache as it was.
        val playlists = playlistApi.getPlaylists().body()?.items ?: return
        playlistDao.deleteAll()
        playlistDao.insertAll(playlists.map { keepOffline(it) })
    }

    suspend fun getPlaylist(id: Long): Playlist? {
        runCatching { playlistApi.getPlaylist(id).body()?.playlist }.getOrNull()?.let { playlistDao.insert(keepOffline(it)) }
        return playlistDao.getPlaylistById(id)
    }

    suspend fun getOfflinePlaylists(): List<Playlist> = playlistDao.getOfflinePlaylists()

    suspend fun createPlaylist(title: String, description: String?, mediaIds: List<Long> = listOf()): Playlist? =
        save(playlistApi.createPlaylist(PlaylistRequest(title, description, mediaIds)).body()?.playlist)

    suspend fun addMediaToPlaylist(playlist: Playlist, mediaId: Long): Playlist? =
        updateMediaIds(playlist, (playlist.mediaIds ?: listOf()).filter { it != mediaId } + mediaId)

    suspend fun removeMediaFromPlaylist(playlist: Playlist, mediaId: Long): Playlist? =
        updateMediaIds(playlist, (playlist.mediaIds ?: listOf()).filter { it != mediaId })

    private suspend fun updateMediaIds(playlist: Playlist, mediaIds: List<Long>): Playlist? =
        save(playlistApi.updatePlaylist(playlist.id, PlaylistRequest(playlist.title, playlist.description, mediaIds)).body()?.playlist)

    suspend fun deletePlaylist(playlist: Playlist) {
        // The local row is removed only after the server reports success.
        if (playlistApi.deletePlaylist(playlist.id).isSuccessful) playlistDao.deleteById(playlist.id)
    }

    private suspend fun save(playlist: Playlist?): Playlist? = playlist?.also { playlistDao.insert(keepOffline(it)) }

    private suspend fun keepOffline(playlist: Playlist): Playlist = playlist.apply {
        // Mutates and returns the same object. With no stored row, the incoming values stay.
        playlistDao.getPlaylistById(id)?.let { isOfflineMode = it.isOfflineMode; resolution = it.resolution }
    }
}
