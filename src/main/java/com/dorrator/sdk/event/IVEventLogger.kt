/*
 * Builds analytics events for download starts, viewing segments and favorite changes, stamping
 * each with the current user id and the time. Each event is handed to IVEventRepository in a
 * GlobalScope IO coroutine, so callers never wait on the database or network. Failures in that
 * coroutine go to IVSDKErrorHandler.
 */
package com.dorrator.sdk.event

import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.event.entity.Event
import com.dorrator.sdk.event.entity.EventLogSegment
import com.dorrator.sdk.event.repository.IVEventRepository
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.entity.MediaFormat
import com.dorrator.sdk.media.entity.MediaResolution
import com.dorrator.sdk.user.manager.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IVEventLogger(private val eventRepository: IVEventRepository, private val userManager: UserManager) {

    fun createDownloadStartedEvent(media: Media, streamResolution: MediaResolution) =
        log(event("download_started", media.resourceId, ItemType.MEDIA, resolution = streamResolution.name))

    fun createViewSegmentEvent(
        media: Media, mediaFormat: MediaFormat, mediaResolution: MediaResolution,
        mediaOffline: Boolean, logSegment: EventLogSegment
    ) = log(
        event("view_segment", media.resourceId, ItemType.MEDIA, mediaFormat.name, mediaResolution.name, mediaOffline, logSegment)
    )

    /**
     * isFavorite is the new state: true logs favorited and false logs unfavorited.
     */
    fun createFavoritedEvent(isFavorite: Boolean, id: Long, type: ItemType) =
        log(event(if (isFavorite) "favorited" else "unfavorited", id, type))

    /**
     * An id of 0 lets Room generate the key, and userId is null when currentUser is null. Fields
     * an event kind does not use stay null; for example, a favorite on product 7 has resourceId 7,
     * type product, and null format, resolution, offline and segment.
     */
    private fun event(
        name: String, id: Long, type: ItemType, format: String? = null, resolution: String? = null,
        offline: Boolean? = null, segment: EventLogSegment? = null
    ) = Event(0, name, userManager.currentUser?.userId, id, type.value, format, resolution, offline,
        segment?.start, segment?.end, System.currentTimeMillis())

    private fun log(event: Event) {
        GlobalScope.launch(Dispatchers.IO + IVSDKErrorHandler) { eventRepository.logEvent(event) }
    }
}
