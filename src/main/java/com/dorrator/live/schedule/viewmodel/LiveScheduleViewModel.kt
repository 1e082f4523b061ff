/*
 * Loads live classes for a date range and turns them into schedule rows plus the list of their
 * days. The result is emitted once through a liveData builder whose errors go to the SDK handler.
 * Listing registered ids and registering pass straight through to the repository.
 */
package com.dorrator.live.schedule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.dorrator.live.schedule.list.LiveStreamClassListItem
import com.dorrator.live.view.LiveSignupStatusView
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.live.entity.LiveStream
import com.dorrator.sdk.live.repository.LiveRepository
import java.util.Date

data class ScheduleInfo(val liveDays: List<Date>, val streamInfo: List<LiveStreamClassListItem>)

class LiveScheduleViewModel(private val liveRepository: LiveRepository) : ViewModel() {

    fun getLiveStreams(start: Date, end: Date): LiveData<ScheduleInfo> = liveData(IVSDKErrorHandler) {
        val streams = liveRepository.getLiveStreams(start, end)
        // Both lists keep one entry per stream, in repository order; a missing start date becomes
        // epoch 0.
        emit(ScheduleInfo(streams.map { Date(it.startDate ?: 0) }, streams.map { it.toListItem() }))
    }

    suspend fun getRegisteredIds(): List<Long> = liveRepository.getRegisteredIds()

    suspend fun register(id: Long): Boolean = liveRepository.register(id)

    /**
     * Nulls become empty strings or zeros. Duration is divided by 60 and labelled in minutes: for
     * example, 2700 gives "45 min" and a subtitle of "45 min · 12 signed up". Every row starts as
     * SIGN_ME_UP.
     */
    private fun LiveStream.toListItem(): LiveStreamClassListItem {
        val duration = "${(duration ?: 0) / 60} min"
        return LiveStreamClassListItem(id, image?.thumbnail ?: "", title ?: "", instructorName ?: "", duration,
            "$duration · ${registrationCount ?: 0} signed up", Date(startDate ?: 0), LiveSignupStatusView.Status.SIGN_ME_UP)
    }
}
