/*
 * Exposes one live stream by id as LiveData. The repository is queried once the LiveData becomes
 * active, and its result, which may be null, is emitted unchanged with failures going to the SDK
 * error handler.
 */
package com.dorrator.live.livestreamdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.live.entity.LiveStream
import com.dorrator.sdk.live.repository.LiveRepository

class LiveDetailViewModel(private val liveRepository: LiveRepository) : ViewModel() {

    fun getLiveStream(id: Long): LiveData<LiveStream?> = liveData(IVSDKErrorHandler) { emit(liveRepository.getLiveStream(id)) }
}
