/*
 * Combines the media API with the media table. Refresh fetches the home lists: featured, popular
 * and recent live only in memory as LiveData, and every fetched list also passes through store,
 * which merges locally held state into the incoming objects before writing them. Favorites and
 * recently viewed are served from the database, so they follow row changes. Detail and related
 * fetches write through the same store path.
 */
package com.dorrator.sdk.media.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVResultStatus
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.base.entity.ApiSource
import com.dorrator.sdk.media.api.MediaApi
import com.dorrator.sdk.media.api.MediaListResponse
import com.dorrator.sdk.media.api.ViewingInfoRequest
import com.dorrator.sdk.media.db.MediaDao
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.entity.MediaViewingInfo
import com.dorrator.sdk.utils.error
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

class MediaRepository(private val mediaDao: MediaDao) : KoinComponent {
    override fun getKoin(): Koin = IVSDK.getKoin()

    private val mediaApi: MediaApi by inject()

    /**
     * These are in memory only. They start empty for each new repository and fill only after
     * refresh or updateMedia.
     */
    private val featured = MutableLiveData<List<Media>>()
    private val popular = MutableLiveData<List<Media>>()
    private val recent = MutableLiveData<List<Media>>()

    fun getFeaturedMediaAsLiveData(): LiveData<List<Media>> = featured

    fun getPopularMediaAsLiveData(): LiveData<List<Media>> = popular

    fun getRecentlyAddedMediaAsLiveData(): LiveData<List<Media>> = recent

    fun getRecentlyViewedMediaAsLiveData(): LiveData<List<Media>> = mediaDao.getRecentlyViewedMediaAsLiveData()

    fun getFavoriteMediaAsLiveData(): LiveData<List<Media>> = mediaDao.getFavoriteMediaAsLiveData()

    fun getMediaByIdAsLiveData(id: Long): LiveData<Media?> = mediaDao.getMediaByIdAsLiveData(id)

    /**
     * Runs the four loads in sequence. An exception from any API call ends refresh before the
     * later loads run, and an unsuccessful response is skipped without error.
     */
    suspend fun refresh() {
        load(ApiSource.FEATURED, mediaApi.getFeaturedMedia())
        load(ApiSource.POPULAR, mediaApi.getPopularMedia())
        load(ApiSource.RECENT, mediaApi.getRecentMedia())
        load(ApiSource.RECENTLY_VIEWED, mediaApi.getRecentlyViewedMedia())
    }

    private suspend fun load(source: ApiSource, response: Response<MediaListResponse>) {
        if (response.isSuccessful) updateMedia(source, response.body()?.items ?: listOf())
    }

    suspend fun updateMedia(source: ApiSource, media: List<Media>) {
        when (source) {
            ApiSource.FEATURED -> featured.postValue(media)
            ApiSource.POPULAR -> popular.postValue(media)
            ApiSource.RECENT -> recent.postValue(media)
            ApiSource.RECENTLY_VIEWED -> media.forEach { it.recentlyViewed = true }
            // Every stored favorite is cleared before the new list is marked, so the list given
            // here becomes the full favorite set.
            ApiSource.FAVORITES -> { mediaDao.clearFavorites(); media.forEach { it.favorite = true } }
        }
        store(media)
    }

    private suspend fun store(media: List<Media>) {
        // Uses one batch read for all incoming ids. download and isOffline exist only locally, so
        // they are always copied over, while the server's recentlyViewed and viewingInfo win
        // unless they are null.
        val stored = mediaDao.getMediaForIds(media.map { it.resourceId }).associateBy { it.resourceId }
        media.forEach { item ->
            stored[item.resourceId]?.let {
                item.download = it.download
                item.isOffline = it.isOffline
                if (item.recentlyViewed == null) item.recentlyViewed = it.recentlyViewed
                if (item.viewingInfo == null) item.viewingInfo = it.viewingInfo
            }
        }
        mediaDao.insertAll(media)
    }

    suspend fun updateMediaIsFavorite(id: Long, isFavorite: Boolean) = mediaDao.updateMediaIsFavorite(id, isFavorite)

    suspend fun getMediaById(id: Long): IVResult<Media> {
        // A thrown call is swallowed. The result then comes from whatever row is already stored,
        // and status is SUCCESSFUL whenever a row exists.
        val response = runCatching { mediaApi.getMediaDetails(id) }.getOrNull()
        val remote = response?.body()?.media
        if (remote != null) store(listOf(remote))
        val media = mediaDao.getMediaById(id)
        return IVResult(media, if (media != null) IVResultStatus.SUCCESSFUL else IVResultStatus.ERROR, response?.error)
    }

    suspend fun getMediaForIds(ids: List<Long>): List<Media> = mediaDao.getMediaForIds(ids)

    suspend fun getFavoriteMedia(): IVResult<List<Media>> = list(mediaApi.getFavoriteMedia(), ApiSource.FAVORITES)

    suspend fun getRelatedMedia(id: Long): IVResult<List<Media>> = list(mediaApi.getRelatedMedia(id), null)

    private suspend fun list(response: Response<MediaListResponse>, source: ApiSource?): IVResult<List<Media>> {
        val items = response.body()?.items
        // Items are written only when a body exists. With a null source, as for related media,
        // they are stored without touching LiveData or favorite flags.
        if (items != null) if (source != null) updateMedia(source, items) else store(items)
        return IVResult(items, if (response.isSuccessful) IVResultStatus.SUCCESSFUL else IVResultStatus.ERROR, response.error)
    }

    suspend fun removeMedia(media: Media) = mediaDao.delete(media)

    suspend fun removeDownload(media: Media) {
        media.download = null
        media.isOffline = false
        mediaDao.update(media)
    }

    suspend fun setRecentlyViewed(id: Long, type: String, info: MediaViewingInfo) {
        mediaDao.setRecentlyViewed(id, info)
        // The local row is updated before the API call, so it stays marked even if the call
        // throws.
        mediaApi.setViewingInfo(id, ViewingInfoRequest(type, info.timestamp, info.percentage))
    }
}
