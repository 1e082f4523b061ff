/*
 * Pairs an ExoPlayer media item with a Cast queue item in one value.
 */
package com.dorrator.live.player.viewmodel

import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.cast.MediaQueueItem

data class PlaybackContent(val mediaItem: MediaItem, val mediaQueueItem: MediaQueueItem)
