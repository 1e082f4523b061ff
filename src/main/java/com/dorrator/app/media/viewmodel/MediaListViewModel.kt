/*
 * Chooses the media source for a list screen from an integer read as a MediaView ordinal, and
 * returns it as LiveData. Filter results are fetched once per call in a coroutine, using the
 * filters selected at that moment. Every other kind comes from the media repository's LiveData or
 * a fixed list.
 */
package com.dorrator.app.media.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.filters.repository.FilterRepository
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.repository.MediaRepository

/** The media of one list screen, chosen by [MediaView] ordinal. */
class MediaListViewModel(
    private val mediaRepository: MediaRepository,
    private val filterRepository: FilterRepository
) : ViewModel() {

    enum class MediaView { FILTER, RECENTLY_VIEWED, HISTORY, DOWNLOADS, FAVORITES, FEATURED, POPULAR, RECENTLY_ADDED }

    /**
     * The int must be a valid ordinal from 0 to 7, or values() indexing throws. For example, 6
     * gives POPULAR and 0 gives FILTER.
     */
    fun getViewType(viewType: Int): MediaView = MediaView.values()[viewType]

    fun getMedia(viewType: Int): LiveData<List<Media>?> = when (getViewType(viewType)) {
        // Each call starts a new fetch, so filters selected after the call are not reflected in
        // the returned LiveData.
        MediaView.FILTER -> liveData(IVSDKErrorHandler) { emit(filterRepository.getFilteredMedia(filterRepository.selectedFilters)) }
        // Both kinds show the same recently viewed list.
        MediaView.RECENTLY_VIEWED, MediaView.HISTORY -> mediaRepository.getRecentlyViewedMediaAsLiveData()
        MediaView.DOWNLOADS -> MutableLiveData(listOf())
        MediaView.FAVORITES -> mediaRepository.getFavoriteMediaAsLiveData()
        MediaView.FEATURED -> mediaRepository.getFeaturedMediaAsLiveData()
        MediaView.POPULAR -> mediaRepository.getPopularMediaAsLiveData()
        MediaView.RECENTLY_ADDED -> mediaRepository.getRecentlyAddedMediaAsLiveData()
    } as LiveData<List<Media>?>
}
