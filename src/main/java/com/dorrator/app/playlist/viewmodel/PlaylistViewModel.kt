/*
 * Gives the playlist screens a LiveData of all playlists, a refresh that updates it, and suspend
 * calls that look up, create and edit playlists through the repository.
 */
package com.dorrator.app.playlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.playlist.repository.PlaylistRepository
import kotlinx.coroutines.launch

class PlaylistViewModel(private val repository: PlaylistRepository) : ViewModel() {

    /**
     * Taken once from the repository; refresh updates what it delivers and never reassigns the
     * property.
     */
    val playlists: LiveData<List<Playlist>> = repository.getAllPlaylistsAsLiveData()

    /**
     * Errors go to IVSDKErrorHandler instead of failing the scope.
     */
    fun refresh() = viewModelScope.launch(IVSDKErrorHandler) { repository.refresh() }

    suspend fun getPlaylist(id: Long): Playlist? = repository.getPlaylist(id)

    /**
     * A null mediaId gives an empty item list.
     */
    suspend fun createPlaylist(title: String, mediaId: Long?): Playlist? =
        repository.createPlaylist(title, null, listOfNotNull(mediaId))

    /** Adds the media to the chosen playlists and takes it out of the others that held it. */
    suspend fun setMediaPlaylists(mediaId: Long, chosen: Set<Long>) {
        // Works from the last delivered playlists and does nothing if none were delivered. For
        // example, with chosen {1}, where playlist 1 lacks the media and playlist 2 has it, the
        // media is added to 1 and removed from 2.
        playlists.value.orEmpty().forEach {
            val has = it.mediaIds.orEmpty().contains(mediaId)
            if (it.id in chosen && !has) repository.addMediaToPlaylist(it, mediaId)
            else if (it.id !in chosen && has) repository.removeMediaFromPlaylist(it, mediaId)
        }
    }

    /**
     * True when any offline playlist lists this media's resource id.
     */
    suspend fun isMediaInOfflinePlaylist(media: Media): Boolean =
        repository.getOfflinePlaylists().any { it.mediaIds.orEmpty().contains(media.resourceId) }
}
