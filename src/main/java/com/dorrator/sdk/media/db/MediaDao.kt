/*
 * Room queries over the media table: reads by resourceId, singly or in a batch; LiveData feeds
 * that Room re-emits whenever the table changes; and updates that change only the favorite or
 * recently-viewed columns of existing rows.
 */
package com.dorrator.sdk.media.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.entity.MediaViewingInfo

@Dao
interface MediaDao : BaseDao<Media> {
    @Query("SELECT * FROM media WHERE resourceId = :id")
    suspend fun getMediaById(id: Long): Media?

    @Query("SELECT * FROM media WHERE resourceId = :id")
    fun getMediaByIdAsLiveData(id: Long): LiveData<Media?>

    /**
     * An empty id list yields an empty list. Ids with no row are simply absent, and the rows come
     * back in no promised order.
     */
    @Query("SELECT * FROM media WHERE resourceId IN (:ids)")
    suspend fun getMediaForIds(ids: List<Long>): List<Media>

    @Query("SELECT * FROM media WHERE favorite = 1")
    fun getFavoriteMediaAsLiveData(): LiveData<List<Media>>

    @Query("SELECT * FROM media WHERE recentlyViewed = 1")
    fun getRecentlyViewedMediaAsLiveData(): LiveData<List<Media>>

    @Query("UPDATE media SET favorite = :isFavorite WHERE resourceId = :id")
    suspend fun updateMediaIsFavorite(id: Long, isFavorite: Boolean)

    @Query("UPDATE media SET favorite = 0")
    suspend fun clearFavorites()

    /**
     * info is written through the MediaViewingInfo converter as JSON text, and the row's other
     * columns stay as they were.
     */
    @Query("UPDATE media SET recentlyViewed = 1, viewingInfo = :info WHERE resourceId = :id")
    suspend fun setRecentlyViewed(id: Long, info: MediaViewingInfo)
}
