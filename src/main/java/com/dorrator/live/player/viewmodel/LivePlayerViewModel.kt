/*
 * Turns a media URL that may be null, plus display metadata, into one PlaybackContent that serves
 * both local playback and Cast playback. getMediaItem resolves the playback URL through
 * PlayerRepository and builds an ExoPlayer MediaItem from it. It also builds a Cast MediaQueueItem
 * whose MediaInfo comes from buildCastItem. getMediaItem suspends, so it must be called from a
 * coroutine.
 */
package com.dorrator.live.player.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.common.images.WebImage
import com.dorrator.sdk.player.PlayerRepository

class LivePlayerViewModel(
    private val playerRepository: PlayerRepository
) : ViewModel() {

    suspend fun getMediaItem(
        title: String?,
        subtitle: String?,
        image: String?,
        mediaUrl: String?
    ): PlaybackContent {
        // getPlaybackUrl accepts the nullable mediaUrl and returns a non-null String, which
        // buildCastItem requires for its url.
        val playbackUrl = playerRepository.getPlaybackUrl(mediaUrl)

        val mediaItem = MediaItem.fromUri(
            playerRepository.getPlaybackUrl(mediaUrl)
        )

        // The queue item carries only the MediaInfo, and no other options are set on this builder.
        val mediaQueueItem = MediaQueueItem.Builder(
            buildCastItem(
                title = title,
                subtitle = subtitle,
                image = image,
                url = playbackUrl
            )
        ).build()

        return PlaybackContent(
            mediaItem = mediaItem,
            mediaQueueItem = mediaQueueItem
        )
    }

    private fun buildCastItem(
        title: String?,
        subtitle: String?,
        image: String?,
        url: String,
    ): MediaInfo {
        // Title and subtitle are stored as entered, so null values reach the receiver unchanged.
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
            .apply {
                putString(MediaMetadata.KEY_SUBTITLE, subtitle)
                putString(MediaMetadata.KEY_TITLE, title)
                // A WebImage is added only when image is non-null, so a null image leaves the
                // metadata with no artwork.
                image?.let { addImage(WebImage(Uri.parse(it))) }
            }

        // The stream is marked as live with the HLS content type, so the receiver loads the URL as
        // a live HLS stream.
        return MediaInfo.Builder(url)
            .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
            .setContentType("application/x-mpegURL")
            .setMetadata(movieMetadata)
            .build()
    }
}
