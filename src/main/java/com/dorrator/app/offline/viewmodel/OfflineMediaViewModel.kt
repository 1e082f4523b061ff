/*
 * Exposes the downloaded media as LiveData, rewrapping every entry in OfflineMedia each time the
 * download repository's list changes.
 */
package com.dorrator.app.offline.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.dorrator.sdk.download.DownloadRepository
import com.dorrator.sdk.media.entity.Media

/**
 * Holds one Media and gives that same object back through toMedia.
 */
class OfflineMedia(private val media: Media) {
    fun toMedia() = media
}

class OfflineMediaViewModel(private val downloadRepository: DownloadRepository) : ViewModel() {

    @Suppress("UNUSED_PARAMETER")
    fun offlineMedia(owner: LifecycleOwner): LiveData<List<OfflineMedia>> =
        Transformations.map(downloadRepository.getDownloadedMediaAsLiveData()) { list -> list.map { OfflineMedia(it) } }
}
