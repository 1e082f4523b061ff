/*
 * VideoView that plays the raw resource named by videoResId, which must be set before
 * startMediaPlayer is called.
 */
package com.dorrator.app.preload.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.VideoView

/** Muted, looping video of a raw resource behind the login screens. */
class BackgroundVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs) {

    var videoResId: Int = 0

    fun startMediaPlayer() {
        // 0 means no resource is set, so nothing plays.
        if (videoResId == 0) return
        // Looping and muting wait for the prepared callback, because the MediaPlayer is only
        // handed over then.
        setOnPreparedListener { player ->
            player.isLooping = true
            player.setVolume(0f, 0f)
        }
        setVideoURI(Uri.parse("android.resource://${context.packageName}/$videoResId"))
        start()
    }

    fun destroyMediaPlayer() {
        stopPlayback()
    }
}
