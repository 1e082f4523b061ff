/*
 * Live stream detail screen, started with a stream id in its intent extras. It loads the stream
 * through its view model, fills the header views and the state label, and asks the player view
 * model for playable content when the stream has a playback URL. That content goes to a running
 * Cast session or plays locally with ExoPlayer. The local player is released when the activity is
 * destroyed.
 */
package com.dorrator.live.livestreamdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import coil.api.load
import com.dorrator.live.R
import com.dorrator.live.livestreamdetail.viewmodel.LiveDetailViewModel
import com.dorrator.live.player.viewmodel.LivePlayerViewModel
import com.dorrator.live.player.viewmodel.PlaybackContent
import com.dorrator.live.utils.DateFormat
import com.dorrator.live.utils.format
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.live.entity.LiveStream
import com.dorrator.sdk.live.entity.StreamState
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import java.util.Date
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveDetailActivity : AppCompatActivity() {

    private val viewModel by viewModel<LiveDetailViewModel>()
    private val playerViewModel by viewModel<LivePlayerViewModel>()
    /**
     * Null until local playback starts, and it stays null while casting. Only this class can set
     * it.
     */
    var player: SimpleExoPlayer? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_detail)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing extra gives id -1, and a null stream from the view model leaves the views
        // unfilled.
        viewModel.getLiveStream(intent.getLongExtra(EXTRA_ID, -1)).observe(this) { it?.let(::show) }
    }

    private fun show(stream: LiveStream) {
        title = stream.title
        findViewById<ImageView>(R.id.liveImage)!!.load(stream.image?.original)
        findViewById<TextView>(R.id.liveTitle)!!.text = stream.title
        findViewById<TextView>(R.id.liveInstructor)!!.text = stream.instructorName
        // A missing start date is shown as time 0.
        findViewById<TextView>(R.id.liveDate)!!.text = Date(stream.startDate ?: 0).format(DateFormat.DATE_TIME)
        findViewById<TextView>(R.id.liveDescription)!!.text = stream.description
        // A stream that is neither on air nor ended shows registered only when registered is true.
        // False and null both show not started.
        findViewById<TextView>(R.id.liveState)!!.setText(when (stream.state) {
            StreamState.ON_AIR -> R.string.live_on_air_now
            StreamState.ENDED -> R.string.live_ended
            else -> if (stream.registered == true) R.string.live_status_registered else R.string.live_not_started
        })
        // Without a playback URL, only the details are shown and no playback is set up.
        val url = stream.playbackUrl ?: return
        // The coroutine is bound to the activity's lifecycle, so it is cancelled on destroy, and
        // failures go to the SDK error handler.
        lifecycleScope.launch(IVSDKErrorHandler) {
            play(playerViewModel.getMediaItem(stream.title, stream.instructorName, stream.image?.original, url))
        }
    }

    /** On a running Cast session the receiver plays the stream; otherwise the phone does. */
    private fun play(content: PlaybackContent) {
        // The Cast session is checked only at play time, so a session that starts later does not
        // take over a stream already playing locally.
        val session = CastContext.getSharedInstance(this).sessionManager.currentCastSession
        if (session != null) {
            // Loads a queue of one item, starting at index 0 with no repeat and at position 0.
            session.remoteMediaClient.queueLoad(arrayOf(content.mediaQueueItem), 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, 0, null)
            return
        }
        player = SimpleExoPlayer.Builder(this).build().also {
            // Inside apply, player refers to the view's player, not the activity field; the field
            // receives the player from the result of also.
            findViewById<PlayerView>(R.id.livePlayerView)!!.apply { visibility = View.VISIBLE; player = it }
            it.setMediaItem(content.mediaItem)
            // prepare followed by playWhenReady starts playback as soon as the media is buffered.
            it.prepare()
            it.playWhenReady = true
        }
    }

    override fun onDestroy() {
        // With casting the field is null and nothing is released. Otherwise the local player stops
        // together with the activity.
        player?.release()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val EXTRA_ID = "live_stream_id"

        /**
         * Callers pass only the id, and the extra key stays private to this class.
         */
        fun startActivity(context: Context, id: Long) =
            context.startActivity(Intent(context, LiveDetailActivity::class.java).putExtra(EXTRA_ID, id))
    }
}
