/*
 * Bound service that owns one ExoPlayer and its playback notification, and tracks the media being
 * played. Clients bind, get the service from LocalBinder and call getPlayer, which builds the
 * player and notification manager on first use. setCurrentMedia stores the media and refreshes the
 * notification, and onDestroy detaches and releases the player.
 */
package com.dorrator.app.media

import android.app.Service
import android.content.Intent
import android.os.Binder
import com.dorrator.app.R
import com.dorrator.sdk.media.entity.Media
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class MediaPlayerService : Service() {

    inner class LocalBinder : Binder() {
        fun getService(): MediaPlayerService = this@MediaPlayerService
    }

    private val binder = LocalBinder()
    private var player: SimpleExoPlayer? = null
    private var notificationManager: PlayerNotificationManager? = null
    var currentMedia: Media? = null
        private set
    /**
     * -1 when no media is set.
     */
    val currentMediaId: Long get() = currentMedia?.resourceId ?: -1L
    val currentTitle: String? get() = currentMedia?.title
    val currentDescription: String? get() = currentMedia?.description
    val thumbnailKey: String? get() = currentMedia?.coverArt?.thumbnail

    override fun onBind(intent: Intent) = binder

    /**
     * The first call creates and stores the player and attaches a new notification manager to it,
     * and later calls return that same player.
     */
    fun getPlayer(): SimpleExoPlayer = player ?: SimpleExoPlayer.Builder(this).build().also {
        player = it
        notificationManager = PlayerNotificationManager.Builder(this, NOTIFICATION_ID, CHANNEL_ID, NotificationDescriptionAdapter(this))
            .setChannelNameResourceId(R.string.media_playback_channel).build().apply { setPlayer(it) }
    }

    fun setCurrentMedia(media: Media) {
        currentMedia = media
        notificationManager?.invalidate()
    }

    override fun onDestroy() {
        // The notification manager is detached before the player is released.
        notificationManager?.setPlayer(null)
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "media_playback"
        const val NOTIFICATION_ID = 7001
    }
}
