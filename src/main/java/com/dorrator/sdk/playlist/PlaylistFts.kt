/*
 * Room FTS4 index mirroring playlist title and description by id, joined by SearchDao.
 */
package com.dorrator.sdk.playlist

import androidx.room.Entity
import androidx.room.Fts4

@Fts4(contentEntity = Playlist::class)
@Entity(tableName = "playlistFts")
data class PlaylistFts(val id: Long, val title: String?, val description: String?)
