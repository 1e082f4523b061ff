/*
 * Converts an SDK Media entity into a Cast MediaInfo for HLS playback at a URL the caller
 * supplies. It copies the id, description, title and thumbnail into movie metadata, and each
 * optional field is added only when present.
 */
package com.dorrator.app.extensions

import android.net.Uri
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import com.dorrator.sdk.media.entity.Media

fun Media.toMediaInfo(isLive: Boolean, overrideUrl: String): MediaInfo {
    val metaData = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
        putInt(MediaMetadata.KEY_QUEUE_ITEM_ID, this@toMediaInfo.resourceId.toInt())
        this@toMediaInfo.description?.let {
            putString(MediaMetadata.KEY_SUBTITLE, it)
        }
        this@toMediaInfo.title?.let {
            putString(MediaMetadata.KEY_TITLE, it)
        }
        this@toMediaInfo.coverArt?.thumbnail?.let { addImage(WebImage(Uri.parse(it))) }
    }

    // The content URL is overrideUrl, so no URL is read from the Media entity itself.
    val builder = MediaInfo.Builder(overrideUrl)
        .setStreamType(if (isLive) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED)
        .setContentType("application/x-mpegURL")
        .setMetadata(metaData)


    // Duration is multiplied by 1000 because Cast stream durations are in milliseconds, so a
    // duration of 90 becomes 90000. When duration is null, no stream duration is set.
    this.duration?.toLong()?.times(1000)?.let { builder.setStreamDuration(it) }

    return builder.build()
}
