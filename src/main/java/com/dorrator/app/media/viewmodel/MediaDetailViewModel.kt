/*
 * Backs a media detail screen: it loads a chosen media item with its related or given "other"
 * media as list rows, builds player and cast queues, and handles downloads, favorites, ratings,
 * viewing progress and event logs through the injected repositories and IVSDK. Screen events flow
 * through one MediaDetailViewState that updateViewState merges into latestState and posts on
 * _state. Call resetState first so later updates have a base to merge into; without it the first
 * update is posted as it is. Many actions finish on GlobalScope coroutines or a redirect-task
 * callback, so state is posted with postValue and both state methods are synchronized.
 */
package com.dorrator.app.media.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.gms.cast.MediaQueueItem
import com.dorrator.app.base.BaseViewModel
import com.dorrator.app.extensions.toMediaInfo
import com.dorrator.app.media.view.adapter.MediaDetailListItem
import com.dorrator.app.media.view.adapter.ViewType
import com.dorrator.sdk.IVAuthenticator
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.download.DownloadRepository
import com.dorrator.sdk.download.DownloadStatus
import com.dorrator.sdk.download.StreamResolution
import com.dorrator.sdk.download.toMediaResolution
import com.dorrator.sdk.event.entity.EventLogSegment
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.favorites.repository.FavoritesRepository
import com.dorrator.sdk.featureflags.repository.FeatureFlagRepository
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.entity.MediaFormat
import com.dorrator.sdk.media.entity.MediaResolution
import com.dorrator.sdk.media.entity.MediaViewingInfo
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.player.PlayerRepository
import com.dorrator.sdk.ratings.api.UserRatingRequest
import com.dorrator.sdk.ratings.entity.UserRating
import com.dorrator.sdk.ratings.repository.RatingRepository
import com.dorrator.sdk.utils.GetUrlRedirectTask
import com.dorrator.sdk.utils.isNetworkAvailable

import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaDetailViewModel(
    private val mediaRepository: MediaRepository,
    private val downloadRepository: DownloadRepository,
    private val playerRepository: PlayerRepository,
    private val favoritesRepository: FavoritesRepository,
    private val featureFlagRepository: FeatureFlagRepository,
    private val ratingRepository: RatingRepository
) : BaseViewModel() {

    private var currentMedia: Media? = null
    private val _state = MutableLiveData<MediaDetailViewState>()
    val state: LiveData<MediaDetailViewState>
        get() = _state

    private var currentOtherMedia: List<Media> = listOf()
    /** The last state posted, which updates merge into before it is delivered. */
    private var latestState: MediaDetailViewState? = null

    /**
     * Fields are vars with defaults. In an update, a null field means "keep the earlier value",
     * while status, currentPosition and currentIndex are always taken from the update, so an
     * update that leaves them out resets position and index to 0.
     */
    data class MediaDetailViewState(
        var status: Status = Status.LOADING,
        var media: Media? = null,
        var otherMedia: LongArray? = null,
        var otherMediaTitle: String? = null,
        var mediaDetailListItems: List<MediaDetailListItem>? = null,
        var mediaSource: MediaSource? = null,
        var documentUrl: String? = null,
        var documentExtension: String? = null,
        var streamResolution: StreamResolution? = null,
        var castMediaItems: List<MediaQueueItem>? = null,
        var currentPosition: Long = 0,
        var currentIndex: Int = 0) {

        /**
         * Each update sets one Status, which tells the observer of state which action the rest of
         * the fields belong to.
         */
        enum class Status {
            LOADING,
            PLAY_MEDIA,
            CAST_MEDIA,
            SHOW_DOCUMENT,
            SHOW_MEDIA_DOWNLOAD_DIALOG,
            SHOW_MEDIA_REMOVE_DOWNLOAD_DIALOG,
            SHOW_RATING_BAR,
            SHOW_RATING
        }
    }

    /**
     * Clears cached media and posts a fresh LOADING state, which later merges in updateViewState
     * start from even before it is delivered.
     */
    @Synchronized
    fun resetState() {
        currentMedia = null
        currentOtherMedia = emptyList()
        latestState = MediaDetailViewState()
        _state.postValue(latestState)
    }

    @Synchronized
    private fun updateViewState(newState: MediaDetailViewState) {
        // The merge goes into a copy of the last posted state, so a delivered state is never
        // changed and a state still pending delivery is not skipped.
        latestState = latestState?.copy()?.apply {
            newState.media?.let { media = it }
            newState.mediaDetailListItems?.let { mediaDetailListItems = it }
            newState.otherMedia?.let { otherMedia = it }
            newState.otherMediaTitle?.let { otherMediaTitle = it }
            newState.mediaSource?.let { mediaSource = it }
            newState.documentExtension?.let { documentExtension = it }
            newState.documentUrl?.let { documentUrl = it }
            newState.castMediaItems?.let { castMediaItems = it }
            currentPosition = newState.currentPosition
            currentIndex = newState.currentIndex
            newState.streamResolution?.let { streamResolution = it }
            status = newState.status
        }?: newState
        _state.postValue(latestState)
    }

    suspend fun removeMediaFromLocalStorage(media: Media) {
        mediaRepository.removeMedia(media)
    }

    /**
     * Returns the repository result's data, which can be null; the list builders below apply !! to
     * it and throw when the current media is not found.
     */
    suspend fun getMedia(id: Long) = mediaRepository.getMediaById(id).data

    fun getMediaAsLiveData(id: Long) = mediaRepository.getMediaByIdAsLiveData(id)

    /**
     * The result follows the order of the id array, not the repository's order. Ids with no match
     * are dropped, and a repeated id gives a repeated entry. Example: ids [5, 3, 9] with only 3
     * and 5 found gives [5, 3].
     */
    suspend fun getOtherMedia(otherMedia: LongArray): List<Media> {
        val list = mediaRepository.getMediaForIds(otherMedia.asList())

        val returnList = arrayListOf<Media>()

        for(mediaId in otherMedia) {
            list.find { it.resourceId == mediaId }?.let {
                returnList.add(it)
            }
        }

        return returnList.toList()
    }

    /**
     * An empty id array means "show related media"; otherwise the given ids are shown in their
     * order. Either way the result is a LiveData that emits one list.
     */
    fun getMediaListItems(currentMediaId: Long, otherMedia: LongArray, title: String?) =
        if (otherMedia.isEmpty()) {
            getRelatedMediaListItems(currentMediaId, title)
        } else {
            getOtherMediaListItems(currentMediaId, otherMedia, title)
        }

    private fun getOtherMediaListItems(
        currentMediaId: Long,
        otherMedia: LongArray,
        title: String?
    ) = liveData {

        val list = getOtherMedia(otherMedia)

        val mediaDetailListItems = withContext(Dispatchers.IO) {
            // The current media is read again here, on the IO dispatcher, because the row builder
            // needs it as the DETAIL row.
            getMediaDetailListItems(getMedia(currentMediaId)!!, list, title)
        }

        emit(mediaDetailListItems)
    }

    private fun getRelatedMediaListItems(currentMediaId: Long, title: String?) = liveData {
        // Related media are sorted by title. When the repository returns no data, the list still
        // gets its DETAIL row and nothing else.
        mediaRepository.getRelatedMedia(currentMediaId).data?.let { media ->

            val mediaDetailListItems = withContext(Dispatchers.IO) {
                getMediaDetailListItems(getMedia(currentMediaId)!!, media.sortedBy { it.title }, title)
            }

            emit(mediaDetailListItems)
        }?: run {
            val mediaDetailListItems = withContext(Dispatchers.IO) {
                    getMediaDetailListItems(getMedia(currentMediaId)!!, listOf(), title)
            }

            emit(mediaDetailListItems)
        }
    }

    /**
     * Reorders list to match sortedIds, dropping ids that are not found; a null id array gives an
     * empty list.
     */
    private fun convertToSorted(list: List<Media>, sortedIds: LongArray?): List<Media> {

        val returnList = arrayListOf<Media>()

        sortedIds?.let { ids ->
            ids.forEach { id ->
                list.find { it.resourceId == id }?.let {
                    returnList.add(it)
                }
            }
        }

        return returnList
    }

    fun loadDocumentMedia(media: Media) {
        // The callback gets the redirect target of the download URL and posts SHOW_DOCUMENT with
        // the media, that URL and the media's extension.
        GetUrlRedirectTask.start(media.downloadUrl) { redirectUrl ->

            updateViewState(MediaDetailViewState(
                MediaDetailViewState.Status.SHOW_DOCUMENT,
                media,
                documentUrl = redirectUrl,
                documentExtension = media.extension
            ))
        }
    }

    /**
     * Makes a blocking network call, so it must run off the main thread, as it does inside
     * getPlaybackContent. It sends the current user's bearer token with redirects turned off and
     * returns the Location header. The input URL is returned unchanged when there is no such
     * header or when the URL is malformed or the connection fails.
     */
    private fun getRedirectUrl(mediaUrl: String): String {
        var urlString: String = mediaUrl
        try {
            val url = URL(mediaUrl)
            val connection =
                url.openConnection() as HttpURLConnection
            connection.setRequestProperty("Authorization", "Bearer ${IVAuthenticator.currentUserToken}")
            connection.setInstanceFollowRedirects(false)
            val location = connection.getHeaderField("Location") //returns null if not redirected
            connection.disconnect()
            location?.let {
                urlString = location
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return urlString
    }

    /**
     * The DETAIL row carries the chosen id, but its media object comes from otherMedia, so it is
     * null when the chosen item is not in that list. Example: chosen 7 with others [7, 8] gives
     * DETAIL(7, media 7), title row (-10), RELATED(7), RELATED(8).
     */
    private fun getMediaDetailListItems(chosenMedia: Media, otherMedia: List<Media>, otherMediaTitle: String?): List<MediaDetailListItem> {
        val returnList = arrayListOf<MediaDetailListItem>()

        val currentMedia = otherMedia.find { it.resourceId == chosenMedia.resourceId }

        returnList.add(
            MediaDetailListItem(
                chosenMedia.resourceId,
                ViewType.DETAIL,
                currentMedia
            )
        )

        returnList.addAll(otherMedia.map {
            MediaDetailListItem(
                it.resourceId,
                ViewType.RELATED_ITEM,
                it
            )
        })

        // The title row goes in only when there is at least one related row, and always at index
        // 1, just after DETAIL.
        if(returnList.size > 1) {
            returnList.add(
                1,
                MediaDetailListItem(
                    -10,
                    ViewType.RELATED_CONTENT_TITLE,
                    null,
                    otherMediaTitle
                )
            )
        }

        return returnList
    }

    /**
     * Does nothing without an HLS URL. Otherwise it starts the download and logs a
     * download-started event with the resolution converted to a MediaResolution.
     */
    fun downloadMedia(media: Media, streamResolution: StreamResolution) {
        media.hlsUrl?.let { url ->
            downloadRepository.downloadMedia(
                media = media,
                url = url,
                streamResolution = streamResolution)

            // create event
            IVSDK.eventLogger.createDownloadStartedEvent(
                media = media,
                streamResolution = streamResolution.toMediaResolution()
            )
        }
    }

    /**
     * The download is deleted at once, while the media record is updated later in a coroutine
     * started from the view model's own scope.
     */
    fun deleteMedia(media: Media) {
        downloadRepository.deleteDownload(media)
        launch {
            mediaRepository.removeDownload(media)
        }
    }

    fun setFavoriteSelected(media: Media) = GlobalScope.launch(coroutineContext) {
        favoritesRepository.updateFavorite(
            media.resourceId,
            ItemType.MEDIA
        )
    }

    /**
     * Posts SHOW_RATING_BAR only when the flag exists and is active; in every other case nothing
     * is posted. Failures go to IVSDKErrorHandler.
     */
    fun getRatingFeatureFlag(media: Media) = GlobalScope.launch(IVSDKErrorHandler) {
        val flag = featureFlagRepository.getFeatureFlagBySlug(RATING_SLUG_NAME)
        flag?.let { featureFlag ->
            if(featureFlag.active){
                updateViewState(
                    MediaDetailViewState(
                    MediaDetailViewState.Status.SHOW_RATING_BAR,
                        media
                ))
            }
        }
    }

    /**
     * Wraps the rating in a request; type becomes the rating's reference type for mediaId.
     */
    suspend fun createRating(mediaId: Long, type: String, rating: Int, ratingText: String) {
        val userRatingRequest = UserRatingRequest(
            UserRating(
                referenceId = mediaId,
                referenceType = type,
                rating = rating,
                text = ratingText
            )
        )
        ratingRepository.createRating(userRatingRequest)
    }

    /**
     * Builds the same request as createRating and also passes the id of the existing rating to
     * change.
     */
    suspend fun updateRating(mediaId: Long, type: String, rating: Int, ratingText: String, userRatingId: Int) {
        val userRatingRequest = UserRatingRequest(
            UserRating(
                referenceId = mediaId,
                referenceType = type,
                rating = rating,
                text = ratingText
                )
        )
        ratingRepository.updateRating(userRatingRequest, userRatingId )
    }

    fun offlineSelected(media: Media) = GlobalScope.launch(coroutineContext) {
        // Reads the media again so the download state is current. It counts as downloaded when a
        // download exists whose state is not UNAVAILABLE. If the repository returns no data, no
        // dialog is posted.
        mediaRepository.getMediaById(media.resourceId).data?.let {
            val isDownloaded = it.download?.let { download ->
                download.state != DownloadStatus.UNAVAILABLE
            } ?: false

            if (!isDownloaded) {
                updateViewState(MediaDetailViewState(
                    MediaDetailViewState.Status.SHOW_MEDIA_DOWNLOAD_DIALOG,
                    media
                ))
            } else {
                updateViewState(MediaDetailViewState(
                    MediaDetailViewState.Status.SHOW_MEDIA_REMOVE_DOWNLOAD_DIALOG,
                    media
                ))
            }
        }
    }

    /**
     * Example: position 90500 ms of 181000 ms gives timestamp 90 s and percentage 50.0. position
     * is cut to Int before the division. A totalDuration of 0 gives an infinite or NaN percentage,
     * because the division is on doubles, and throws nothing.
     */
    fun setRecentlyViewed(id: Long, position: Long, totalDuration: Long) = GlobalScope.launch(
        IVSDKErrorHandler) {
        // timestamp = position exact second on the video
        val timestamp = (position.toInt() / 1000)
        // calculate the percentage viewed
        val percentage = (position * 100.0) / totalDuration

        val viewInfo =
            MediaViewingInfo(Date(), timestamp, percentage)

        mediaRepository.setRecentlyViewed(
            id,
            "media",
            viewInfo
        )
    }

    suspend fun getMediaItem(currentItemId: Long) = mediaRepository.getMediaById(currentItemId).data

    /**
     * The fetched result is discarded; only what the repository call itself does remains.
     */
    fun fetchMedia(id: Long) = GlobalScope.launch(IVSDKErrorHandler) {
        mediaRepository.getMediaById(id)
    }

    /**
     * Runs on the IO dispatcher, because it resolves redirects over the network. It builds
     * parallel player and cast lists in getOtherMedia order and calls onContentReady on that
     * background thread. Without other ids, the queue holds only the current media.
     */
    fun getPlaybackContent(currentMedia: Media,
                           otherMediaIds: LongArray,
                           onContentReady: (PlaybackContent) -> Unit) = GlobalScope.launch(Dispatchers.IO + IVSDKErrorHandler) {
        val mediaIds = if(otherMediaIds.isNotEmpty()) otherMediaIds.asList() else listOf(currentMedia.resourceId)
        val mediaForIds = getOtherMedia(mediaIds.toLongArray())

        val mediaItems = ArrayList<MediaItem>()
        val castMediaItems = ArrayList<MediaQueueItem>()

        for (media in mediaForIds) {
            // streams play from the network; online non-audio media too
            val playOnline = IVSDK.application.isNetworkAvailable() &&
                    (media.isOffline == false || media.isOffline == null) && !media.isAudio || media.isStream

            // Documents use their download URL, and !! throws if it is missing. Online non-audio
            // media play the resolved HLS URL. Everything else, including audio streams, plays the
            // resolved progressive URL.
            val playUrl =
                if(media.isDocument){
                    media.downloadUrl!!
                }else if(playOnline && !media.isAudio){
                    getRedirectUrl(media.hlsUrl?: "")
                }else{
                    getRedirectUrl(media.getProgressiveUrl() ?: "")
                }
            val mediaItem = MediaItem.Builder()
                .setUri(playUrl)
                .setMediaId(media.resourceId.toString())
                .setTag(media)
                .build()

            // The cast URL ignores network and offline state: non-audio media always cast HLS, and
            // audio casts the progressive download URL.
            val mediaUrl =
                if(media.isDocument){
                    media.downloadUrl!!
                }else if(!media.isAudio){
                    getRedirectUrl(media.hlsUrl?: "")
                }else{
                    getRedirectUrl(media.getProgressiveDownloadUrl()?: "")
                }

            val mediaQueueItem = MediaQueueItem
                .Builder(media.toMediaInfo(
                    isLive = media.isLive,
                    overrideUrl = mediaUrl))
                .build()

            mediaItems.add(mediaItem)
            castMediaItems.add(mediaQueueItem)
        }

        onContentReady(
            PlaybackContent(
                mediaItems, castMediaItems
            )
        )
    }

    /**
     * Offline media are logged as MP4 with the downloaded resolution when it is 720p or 480p, and
     * as ADAPTIVE otherwise. Media that are not offline (false or null) are always logged as HLS
     * and ADAPTIVE.
     */
    fun logViewSegment(media: Media, segment: EventLogSegment) {
        // create event
        val downloadResolution = media.download?.resolution
        IVSDK.eventLogger.createViewSegmentEvent(
            media = media,
            mediaFormat = if (media.isOffline == true) {
                MediaFormat.MP4
            } else MediaFormat.HLS,
            mediaResolution = if (media.isOffline == true) {
                if (downloadResolution != null) {
                    when (downloadResolution) {
                        StreamResolution.RES_720P -> {
                            MediaResolution.RES_720P
                        }
                        StreamResolution.RES_480P -> {
                            MediaResolution.RES_480P
                        }
                        else -> MediaResolution.ADAPTIVE
                    }
                } else {
                    MediaResolution.ADAPTIVE
                }
            } else MediaResolution.ADAPTIVE,
            mediaOffline = media.isOffline == true,
            logSegment = segment
        )
    }

    companion object {
        /**
         * The feature-flag slug that getRatingFeatureFlag looks up.
         */
        const val RATING_SLUG_NAME = "rating"
    }
}
