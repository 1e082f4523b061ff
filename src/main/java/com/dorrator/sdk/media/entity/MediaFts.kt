/*
 * Room FTS4 index mirroring the title and description of media rows by resourceId, searched by
 * SearchDao.
 */
package com.dorrator.sdk.media.entity

import androidx.room.Entity
import androidx.room.Fts4

@Fts4(contentEntity = Media::class)
@Entity(tableName = "mediaFts")
data class MediaFts(val resourceId: Long, val title: String?, val description: String?)
