/*
 * Exposes the repository's recently viewed media cut to its first 20 items and recomputed on each
 * emission. Shorter lists pass through whole.
 */
package com.dorrator.app.library.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.repository.MediaRepository

class LibraryViewModel(mediaRepository: MediaRepository) : ViewModel() {
    val lastTwentyRecentlyViewedMedia: LiveData<List<Media>> =
        Transformations.map(mediaRepository.getRecentlyViewedMediaAsLiveData()) { it.take(20) }
}
