package com.dorrator.app.media

import android.app.Service
import android.content.Intent
import android.os.Binder
import com.dorrator.sdk.media.entity.Media
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer

class MediaPlayerService : Service() {

    inner class LocalBinder : Binder() {
        fun getService(): MediaPlayerService = this@MediaPlayerService
    }

    private val binder = LocalBinder()
    private var player: SimpleExoPlayer? = null
    var currentMedia: Media? = null
        private set
    val currentMediaId: Long get() = currentMedia?.resourceId ?: -1L

    override fun onBind(intent: Intent) = binder

    fun getPlayer(): SimpleExoPlayer = player ?: SimpleExoPlayer.Builder(this).build().also { player = it }

    fun setCurrentMedia(media: Media) {
        currentMedia = media
        val url = media.hlsUrl ?: media.resourceUrl ?: return
        getPlayer().run {
            if (mediaItemCount == 0) {
                setMediaItem(MediaItem.fromUri(url))
                prepare()
            }
        }
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }
}
