/*
 * Pairs ExoPlayer media items for on-device playback with Cast queue items for remote playback.
 */
package com.dorrator.app.media.viewmodel

import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.cast.MediaQueueItem

data class PlaybackContent(val localContent: List<MediaItem>, val remoteContent: List<MediaQueueItem>)
