/*
 * Room queries on the media table's download column: a LiveData of media that have a download
 * record, and an update that sets one media's record and offline flag.
 */
package com.dorrator.sdk.download.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dorrator.sdk.download.Download
import com.dorrator.sdk.media.entity.Media

@Dao
interface DownloadDao {
    /**
     * The check against the string 'null' skips rows where the converter stored a null Download as
     * JSON null.
     */
    @Query("SELECT * FROM media WHERE download IS NOT NULL AND download != 'null'")
    fun getDownloadedMediaAsLiveData(): LiveData<List<Media>>

    @Query("UPDATE media SET download = :download, isOffline = :isOffline WHERE resourceId = :id")
    suspend fun updateDownload(id: Long, download: Download?, isOffline: Boolean)
}
