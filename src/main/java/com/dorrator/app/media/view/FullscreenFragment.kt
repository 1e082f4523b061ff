/*
 * Shows one media item full screen on an ExoPlayer player handed in by the caller, picking the
 * live or regular player view by the media's live flag. It reports back to the launching activity
 * with a result intent carrying a fullscreen_command extra, then finishes that activity. setMedia
 * fetches the media by id through the view model and passes it to load, which sets up the view,
 * buttons, cover artwork and listeners. A one-second handler loop keeps currentPosition in step
 * with the player, and onResume and the picture-in-picture callback seek back to that value. A
 * delayed check after each PiP entry attempt updates isPIPModeEnabled, which decides whether the
 * PiP button works.
 */
package com.dorrator.app.media.view

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import coil.ImageLoaderBuilder
import coil.request.GetRequestBuilder

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentFullscreenBinding
import com.dorrator.app.media.viewmodel.MediaDetailViewModel
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.media.entity.Media

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class FullscreenFragment : BaseFragment() {
    private val mediaDetailViewModel: MediaDetailViewModel by viewModel()
    lateinit var binding: FragmentFullscreenBinding
    /**
     * Set by load and null until then, so the position loop and the resume seek do nothing before
     * the first load.
     */
    private var currentPlayer: Player? = null
    /**
     * Last known playback position in milliseconds, refreshed each second by
     * updateCurrentPosition; at zero, onResume and PiP entry skip the seek.
     */
    private var currentPosition: Long = 0
    /**
     * Mirrors the last value passed to onPictureInPictureModeChanged; onResume and onStop read it.
     */
    var isInPipMode = false
    private var videoPosition: Long = 0
    val ARG_VIDEO_POSITION = "VideoActivity.POSITION"
    /**
     * Starts true; checkPIPModeEntered clears it when an entry attempt did not take effect, and
     * callPictureInPicture then does nothing.
     */
    var isPIPModeEnabled = true
    /**
     * Handler() binds to the looper of the thread that creates the fragment, so the polling
     * runnable runs on that thread.
     */
    private val updateCurrentPositionHandler = Handler()
    private val updateCurrentPosition: Runnable = object : Runnable {
        override fun run() {
            updateCurrentPosition()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFullscreenBinding.inflate(inflater)

        return binding.root
    }

    /**
     * Samples the player position and reposts itself one second later, forming a loop that only
     * onDestroy removes; with no player the position falls back to 0.
     */
    private fun updateCurrentPosition() {
        currentPosition = currentPlayer?.currentPosition ?: 0
        updateCurrentPositionHandler.postDelayed(updateCurrentPosition, 1000)
    }

    /**
     * Returns the launched job; when the view model yields null for the id, load is not called and
     * the view stays as it was.
     */
    fun setMedia(
        mediaId: Long,
        player: Player,
        autoPlay: Boolean = false,
        showNext: Boolean = false,
        showPrev: Boolean = false
    ): Job = launch {
        mediaDetailViewModel.getMedia(mediaId)?.let { media ->
            load(media, player, autoPlay, showNext, showPrev)
        }
    }

    /**
     * Attaches player to the view chosen by media.isLive, starts playback and the position loop,
     * and wires the buttons and artwork. The binding must already be inflated, and the host
     * activity must be a FullscreenActivity, or the casts at the end throw.
     */
    fun load(
        media: Media,
        player: Player,
        autoPlay: Boolean = false,
        showNext: Boolean = false,
        showPrev: Boolean = false
    ) {
        currentPlayer = player
        val usePlayerView = if (media.isLive) {
            with(binding.livePlayerView) {
                val refreshButton = findViewById<View>(R.id.exo_live_refresh)!!
                // Jump back to the live edge
                refreshButton.setOnClickListener { this.player?.seekToDefaultPosition() }
                this
            }
        } else {
            binding.playerView
        }
        usePlayerView.player = player
        player.playWhenReady = true
        updateCurrentPosition()
        // Only with autoPlay does reaching the end of playback finish the activity with play_next.
        if(autoPlay){
            player.addListener(object: Player.EventListener{
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if(playbackState == Player.STATE_ENDED){
                        playNext()
                    }
                }

                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    super.onMediaItemTransition(mediaItem, reason)
                    // Sets the position to the media's stored last position; the next polling tick
                    // replaces it with the player's actual position.
                    currentPosition = media.lastPosition
                }
            })
        }

        val controllerView = usePlayerView.findViewById<View>(R.id.exo_controller)!!
        val pipButton = binding.playerView.findViewById<View>(R.id.exo_pip)!!

        // Clicks go through callPictureInPicture, so they are ignored while isPIPModeEnabled is
        // false.
        pipButton.setOnClickListener {
            callPictureInPicture()
        }


        usePlayerView.setControllerVisibilityListener(object : PlayerControlView.VisibilityListener {
            override fun onVisibilityChange(visibility: Int) {
                // Keeps the controller view itself invisible once it hides; it is never shown again
                // here.
                if (visibility == View.INVISIBLE || visibility == View.GONE) {
                    controllerView.visibility = View.INVISIBLE
                }
            }
        })

        usePlayerView.visibility = View.VISIBLE

        // Cover art loads in a coroutine with Coil, and errors go to IVSDKErrorHandler. If the
        // fragment has no context, the default artwork is cleared instead.
        lifecycleScope.launch(IVSDKErrorHandler) {
            val imageLoader = context?.let { ImageLoaderBuilder(it).build() }
            val request = context?.let {
                GetRequestBuilder(it)
                    .data(media.coverArt?.original ?: "")
                    .build()
            }
            if (request == null || imageLoader == null){
                usePlayerView.setDefaultArtwork(null)
                return@launch
            }
            val result = imageLoader.execute(request)
            // A null result or a null drawable leaves the player view with no default artwork.
            val drawable = result?.drawable
            usePlayerView.setDefaultArtwork(drawable)
        }

        binding.media = media
        binding.liveView.setMedia(media)

        // Shows the shrink icon because the screen is already full; a click restores the system UI
        // and returns reset to the caller.
        val fullscreenButton = usePlayerView.findViewById<ImageView>(R.id.exo_fullscreen)!!
        fullscreenButton.setImageDrawable(context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.ic_media_fullscreen_shrink
            )
        })
        fullscreenButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                (activity as FullscreenActivity).showSystemUI()
                exitFullScreen()
            }
        })
        (activity as FullscreenActivity).hideSystemUI()
    }

    /**
     * Finishes the activity with RESULT_OK and fullscreen_command set to play_prev; playNext and
     * exitFullScreen do the same with play_next and reset.
     */
    private fun playPrevious() {
        val intent = Intent();
        intent.putExtra("fullscreen_command", "play_prev");
        activity?.setResult(AppCompatActivity.RESULT_OK, intent);
        activity?.finish()
    }

    private fun playNext() {
        val intent = Intent();
        intent.putExtra("fullscreen_command", "play_next");
        activity?.setResult(AppCompatActivity.RESULT_OK, intent);
        activity?.finish()
    }

    private fun exitFullScreen() {
        val intent = Intent();
        intent.putExtra("fullscreen_command", "reset");
        activity?.setResult(AppCompatActivity.RESULT_OK, intent);
        activity?.finish()
    }


    /**
     * Example: if the loop last read 42000 ms, coming back to the foreground seeks to 42000 and
     * resumes. A position of 0, or being in PiP, skips the seek.
     */
    override fun onResume() {
        super.onResume()
        val timeLastPos = currentPosition
        if (timeLastPos > 0 && !isInPipMode) {
            currentPlayer?.seekTo(timeLastPos)
            currentPlayer?.playWhenReady = true
        }
        enableWakeLock(this)
    }

    /**
     * Does nothing below API 24, on devices without the PiP feature, or while isPIPModeEnabled is
     * false.
     */
    fun callPictureInPicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val hasPiPFeature =
                requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
            // Entry is skipped once a previous attempt failed to actually enter PiP, until a mode
            // change reports PiP entered.
            if (hasPiPFeature && isPIPModeEnabled)
                enterPIPMode()
        }

    }


    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        isInPipMode = isInPictureInPictureMode
        // An entry that completes after the 30 ms check in enterPIPMode enables the button again.
        if (isInPictureInPictureMode) isPIPModeEnabled = true
        // Seeks only when entering PiP, and leaving PiP relies on onResume. The controller is
        // hidden so the small window shows only the video.
        val timeLastPos = currentPosition
        if (timeLastPos > 0) {
            if (isInPictureInPictureMode) {
                requireView().findViewById<PlayerView>(R.id.player_view)!!.hideController()
                currentPlayer?.seekTo(timeLastPos)
                currentPlayer?.playWhenReady = true
            }
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    fun enterPIPMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val hasPiPFeature =
                requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
            if (hasPiPFeature) {
                // API 26 and later pass PictureInPictureParams, with seamless resize set only from
                // API 31; API 24 and 25 use the call without parameters.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val pipParams =
                        PictureInPictureParams.Builder()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pipParams.setSeamlessResizeEnabled(true)
                    }
                    requireActivity().enterPictureInPictureMode(pipParams.build())
                } else {
                    requireActivity().enterPictureInPictureMode()
                }
                // After 30 ms the activity is asked whether it really went into PiP; if not, later
                // PiP clicks are ignored until onPictureInPictureModeChanged reports it entered.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        checkPIPModeEntered()
                    }
                }, 30)
            }
        }
    }

    /**
     * Copies the activity's current PiP state into the flag, so a false result disables later PiP
     * button clicks.
     */
    fun checkPIPModeEntered() {
        isPIPModeEnabled =
            requireActivity().isInPictureInPictureMode
        requireActivity().isInPictureInPictureMode
    }


    /**
     * A stop while in PiP finishes every activity in the task and removes the task from the
     * recent-tasks list.
     */
    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val hasPiPFeature =
                requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
            if (hasPiPFeature && isInPipMode)
                requireActivity().finishAndRemoveTask()
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the position loop; without this the runnable would keep reposting after the
        // fragment is destroyed.
        updateCurrentPositionHandler.removeCallbacks(updateCurrentPosition)
    }
}
