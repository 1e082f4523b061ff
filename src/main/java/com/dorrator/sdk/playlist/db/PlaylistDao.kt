/*
 * Room access to cached playlists: a LiveData of all rows that Room re-emits on change, reads by
 * id or by offline flag, and deletes of one row by id or of every row.
 */
package com.dorrator.sdk.playlist.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.playlist.Playlist

@Dao
interface PlaylistDao : BaseDao<Playlist> {
    @Query("SELECT * FROM playlist")
    fun getAllPlaylistsAsLiveData(): LiveData<List<Playlist>>

    @Query("SELECT * FROM playlist WHERE id = :id")
    suspend fun getPlaylistById(id: Long): Playlist?

    @Query("SELECT * FROM playlist WHERE isOfflineMode = 1")
    suspend fun getOfflinePlaylists(): List<Playlist>

    @Query("DELETE FROM playlist WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM playlist")
    suspend fun deleteAll()
}
