/*
 * Runs the detail screen for one media item: it reads navigation arguments, fetches the item,
 * fills a list adapter with the item and related items, and plays it on either the local ExoPlayer
 * taken from the media player service or a CastPlayer. Playback flows from loadMedia to
 * playContent, which first obtains PlaybackContent from the view model and then hands it to
 * playOnPlayer, which stops the old player and starts the new one at the remembered window index
 * and position. The fields currentMedia, currentIndex and currentPosition are shared by the
 * adapter callbacks, the lifecycle methods, the player listener and a one-second position poll.
 * The player listener is created inside the coroutine that initializePlayer starts from onCreate,
 * and the calls that force it with !! depend on that coroutine having run. Documents, downloads,
 * ratings, a fullscreen dialog and picture-in-picture are handled on the same screen.
 */
package com.dorrator.app.media.view

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.ImageLoaderBuilder
import coil.api.load
import coil.request.GetRequestBuilder
import coil.transform.BlurTransformation
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.dorrator.app.MainActivity
import com.dorrator.app.MainActivity.CastConnected
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentMediaDetailBinding
import com.dorrator.app.media.view.adapter.MediaDetailAdapter
import com.dorrator.app.media.view.adapter.MediaDetailListItem
import com.dorrator.app.media.view.adapter.ViewType
import com.dorrator.app.media.viewmodel.MediaDetailViewModel
import com.dorrator.app.media.viewmodel.MediaDetailViewModel.MediaDetailViewState
import com.dorrator.app.media.viewmodel.PlaybackContent
import com.dorrator.app.playlist.viewmodel.PlaylistViewModel
import com.dorrator.app.review.InAppReviewManager
import com.dorrator.sdk.download.DownloadStatus
import com.dorrator.sdk.download.StreamResolution
import com.dorrator.sdk.download.utils.DownloadDialogManager
import com.dorrator.sdk.event.entity.EventLogSegment
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.utils.isNetworkAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer

class MediaDetailFragment : BaseFragment() {

    internal val mediaDetailViewModel: MediaDetailViewModel by viewModel()
    internal val playlistViewModel: PlaylistViewModel by viewModel()
    internal lateinit var binding: FragmentMediaDetailBinding
    /**
     * Set from the arguments in retrieveArguments; null only when the fragment has no arguments,
     * in which case onViewCreated fetches nothing.
     */
    private var currentMediaId: Long? = 0
    private var currentMediaTitle: String? = null
    /**
     * Window index of the current item within otherMediaIds and within the player's queue; it is
     * the index passed to setMediaItems and loadItems when playback starts or moves between
     * players.
     */
    private var currentIndex = 0
    /**
     * Playback position in milliseconds, seeded from Media.lastPosition and refreshed every second
     * by updateCurrentPosition; it restarts playback, resumes it in onResume and
     * picture-in-picture, and ends each logged view segment.
     */
    private var currentPosition = 0L
    internal var otherMediaTitle: String? = null
    /**
     * Ordered resource ids of the related items; an item's position here is its window index in
     * the player queue.
     */
    internal var otherMediaIds: LongArray = longArrayOf()
    private var currentPlayer: Player? = null
    private var mFullScreenDialog: Dialog? = null
    internal var currentMedia: Media? = null
    private var playbackContent: PlaybackContent? = null
    private var castplayer: CastPlayer? = null
    private var localplayer: SimpleExoPlayer? = null
    /**
     * Cast queue item id that was playing when this fragment was created; playOnPlayer skips
     * reloading the cast queue when it would load that same single item again.
     */
    private var currentCastResourceId: Int? = 0
    internal lateinit var adapter: MediaDetailAdapter
    private var videoPosition = 0L
    /**
     * Bounds of the current view segment in milliseconds; logViewSegment reports the span between
     * them and then moves both to the current position.
     */
    private var startSegmentTime = 0L
    private var endSegmentTime = 0L
    internal var isNotificationLaunch: Boolean? = false
    private var isFullscreenLaunch: Boolean? = false
    /**
     * Portrait height of the player view in pixels, measured in playContent and restored by
     * setLayoutHeight; 500 applies until the first measurement.
     */
    private var currentHeightOfPlayerView = 500
    private var playerListener: Player.EventListener? = null
    private var playWhenReady = true
    private var mediaDetailViewHolderLiveData: LiveData<Media?>? = null
    var isInPipMode = false
    /**
     * Gate for callPictureInPicture: cleared when a picture-in-picture request has not taken
     * effect after 30 ms, and set again once the mode is reported entered.
     */
    var isPIPModeEnabled = true
    private var timer: Timer? = null
    private var mediaListLiveData: LiveData<List<MediaDetailListItem>>? = null
    /**
     * Lets the activity result be set to RESULT_OK only the first time a player reaches
     * STATE_READY.
     */
    var returnResultOnce = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMediaDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads whether ratings are shown from the app's private preferences, defaulting to false
        // when the key is absent.
        val rating =
            context?.getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                ?.getBoolean("rating", false)

        initAdapter()
        binding.recyclerView.adapter = adapter
        adapter.ratingsEnabled = rating!!
        // Stops whatever the service player held before this screen loads its own media; passing
        // true also resets its playlist and position.
        mediaPlayerService?.getPlayer()?.stop(true)

        retrieveArguments()
        setUpContainerView(currentMediaTitle, true, false, false, false, false, false, null, null, null, false)
        currentMediaId?.let {
            fetchMedia(it)
        }
    }

    private fun initAdapter() {
        // The first handler receives a Media chosen from the list; the others pass their argument
        // on to offlineSelected, setFavoriteSelected, the add-to-playlist navigation, the web view
        // navigation and RatingSubmitHandler.
        adapter = MediaDetailAdapter(
            {
                // indexOfFirst yields -1 when the chosen item is not in otherMediaIds. Example:
                // with ids [10, 20, 30], choosing 20 gives index 1 and choosing 99 gives -1.
                currentIndex = otherMediaIds.indexOfFirst { id -> id == it.resourceId }
                //Seek the player instead of reloading the list if the current list exists and its not a document currently playing.
                if (otherMediaIds.isNotEmpty() && !it.isDocument && currentMedia?.isDocument == false) {
                    try {
                        currentPosition = it.lastPosition
                        // Jumps within the already loaded queue to the chosen window and resumes
                        // from that item's saved position; a window index the player rejects
                        // raises IllegalSeekPositionException.
                        currentPlayer?.seekTo(currentIndex, it.lastPosition )
                    } catch (e: IllegalSeekPositionException){
                        //Fall back on a full list reload.
                        navigateToNewMediaFragment(it, otherMediaIds)
                    }

                } else {
                    // maxOf turns a -1 index into 0, so an item outside the list starts the new
                    // fragment at the first window.
                    navigateToNewMediaFragment(it, otherMediaIds, index = maxOf(currentIndex, 0))
                }
            }, {
                mediaDetailViewModel.offlineSelected(it)
            }, {
                mediaDetailViewModel.setFavoriteSelected(it)
                context?.let{
                    InAppReviewManager.incrementUserActionCount(it)
                }
            }, {
                navigateToAddToPlaylistFragment(it)
            }, {
                navigateToWebView(it)
            }, RatingSubmitHandler(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the position saved under ARG_VIDEO_POSITION when the fragment is recreated.
            videoPosition = savedInstanceState.getLong(ARG_VIDEO_POSITION)
        }
        // The current cast queue item id is captured only when the cast player is ready, so that
        // playOnPlayer does not restart a session already playing that one item.
        if (getCastPlayer()?.playbackState == Player.STATE_READY) {
            val activity = activity as MainActivity
            currentCastResourceId =
                activity.getCastCurrentPlayingMediaItem()?.media?.metadata?.getInt("com.google.android.gms.cast.metadata.QUEUE_ITEM_ID")
        }
        // Starts the coroutine that creates the shared player listener and attaches it to both
        // players.
        initializePlayer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FULL_SCREEN_ACTIVITY) {
            // Only the RESET command is acted on; it ends the fullscreen-launch state and
            // reattaches the listener that preparePlayer detached for a fullscreen launch, which
            // must exist since it is forced with !!.
            when (data?.getStringExtra(FULLSCREEN_COMMAND)) {
                RESET -> {
                    isFullscreenLaunch = false
                    getLocalMediaPlayer()?.addListener(playerListener!!)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val activity = activity as MainActivity
        activity.isPlayerActive = false
        // A cast session keeps playing after the screen is destroyed; only a local player is
        // stopped and reset.
        if (currentPlayer !is CastPlayer) {
            currentPlayer?.stop(true)
        }
        // Removing the runnables stops the position polling so it no longer touches this fragment.
        updateViewingInformationHandler.removeCallbacks(updateViewingInformation)
        updateCurrentPositionHandler.removeCallbacks(updateCurrentPosition)

        // Detaches the shared listener from both players so their callbacks no longer reach this
        // fragment.
        localplayer?.removeListener(playerListener!!)
        castplayer?.removeListener(playerListener!!)
    }

    override fun onPause() {
        super.onPause()
        // Inside apply, duration and currentPosition resolve to the player's own values, not the
        // fragment's field, so the live position is saved. Nothing is saved when either is zero or
        // negative, as with an unknown duration.
        currentPlayer?.apply {
            if (duration > 0 && currentPosition > 0) {
                mediaDetailViewModel.setRecentlyViewed(
                    currentMedia?.resourceId ?: 0,
                    currentPosition,
                    duration
                )
            }
        }
        // Video pauses with the screen; audio keeps playing, and a cast session is left alone.
        if (currentMedia?.isAudio == false && currentPlayer !is CastPlayer) {
            currentPlayer?.playWhenReady = false
        }
        removeWakeLock()
    }

    override fun onStop() {
        super.onStop()
        timer?.cancel()
        // Picture-in-picture exists from API 24; when the screen stops while in that mode, the
        // whole task is finished and removed from recents.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                if (isInPipMode) {
                    requireActivity().finishAndRemoveTask()
                }
            }
        }
    }

    private fun retrieveArguments() {
        // Bundle getters return 0, false or null for missing keys, so an absent id becomes 0; only
        // a missing bundle gives a null id.
        currentMediaId = arguments?.getLong(ARG_MEDIA_ID)
        currentMediaTitle = arguments?.getString(ARG_MEDIA_TITLE)
        otherMediaIds = arguments?.getLongArray(ARG_OTHER_MEDIA_IDS) ?: longArrayOf()
        // Falls back to the related content label when no list title was passed.
        otherMediaTitle = arguments?.getString(ARG_OTHER_MEDIA_TITLE)
            ?: getString(R.string.text_related_content)
        currentIndex = arguments?.getInt(ARG_INDEX) ?: 0
        isNotificationLaunch = arguments?.getBoolean(ARG_IS_NOTIFICATION_LAUNCH)
        isFullscreenLaunch = arguments?.getBoolean(ARG_FULLSCREEN)
    }

    /**
     * Runs in the view lifecycle scope, so the fetch is cancelled when the view is destroyed.
     */
    private fun fetchMedia(mediaId: Long) = viewLifecycleOwner.lifecycleScope.launch {
        MediaDetailFetchAction(this@MediaDetailFragment, mediaId)(this)
    }

    /**
     * Only wires the service player's fullscreen and picture-in-picture buttons; nothing happens
     * when the service has no player.
     */
    internal fun notificationLaunchJob() {
        getLocalMediaPlayer()?.let { initPlayer(it) }
    }

    internal fun observeState() {
        // Each emitted status triggers one UI action; statuses not listed here are ignored.
        mediaDetailViewModel.state.observe(viewLifecycleOwner, Observer {
            it?.let { viewState ->
                when (viewState.status) {
                    MediaDetailViewState.Status.SHOW_DOCUMENT -> {
                        viewState.documentUrl?.let {
                            showDocument(it, viewState.documentExtension)
                        }
                    }
                    MediaDetailViewState.Status.SHOW_MEDIA_REMOVE_DOWNLOAD_DIALOG -> {
                        viewState.media?.let { media ->
                            showRemoveDownloadDialog(media)
                        }
                    }
                    MediaDetailViewState.Status.SHOW_MEDIA_DOWNLOAD_DIALOG -> {
                        viewState.media?.let { media ->
                            showDownloadDialog(media)
                        }
                    }
                    // Ratings are written straight into the views currently bound in the list; a
                    // view that is not on screen is found as null and silently skipped.
                    MediaDetailViewState.Status.SHOW_RATING_BAR -> {
                        viewState.media?.let { media ->
                            if (media.rating?.ratingAverage != null) {
                                // A rating from this user switches the star to its rated form,
                                // changes the prompt to an underlined update label, and sets the
                                // bar to the user's own score.
                                if (media.rating?.ratingUserRating != null) {
                                    binding.recyclerView.findViewById<ImageView>(R.id.rating_star)
                                        ?.setBackgroundResource(R.drawable.ic_rated_star)
                                    binding.recyclerView.findViewById<TextView>(R.id.rating_expand)
                                        ?.setText(getString(R.string.rating_update_rating))
                                    binding.recyclerView.findViewById<TextView>(R.id.rating_expand)
                                        ?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)

                                    binding.recyclerView.findViewById<RatingBar>(R.id.simpleRatingBar)?.rating =
                                        media.rating!!.ratingUserRating!!.toFloat()
                                }
                                binding.recyclerView.findViewById<TextView>(R.id.rating_value)
                                    ?.setText(media.rating?.ratingAverage.toString())
                                // The count is shown as a whole number in brackets; a count of 12
                                // becomes (12).
                                binding.recyclerView.findViewById<TextView>(R.id.rating_count)
                                    ?.setText("(" + media.rating?.ratingCount?.toInt() + ")")
                            } else {
                                // Without an average the star is shown unrated and the count as
                                // (0).
                                binding.recyclerView.findViewById<ImageView>(R.id.rating_star)
                                    ?.setBackgroundResource(R.drawable.ic_unrated_star)
                                binding.recyclerView.findViewById<TextView>(R.id.rating_count)
                                    ?.setText("(0)")
                            }
                            binding.recyclerView.findViewById<RelativeLayout>(R.id.rating_section)?.visibility =
                                View.VISIBLE
                        }
                    }
                    else -> {

                    }
                }
            }
        })
    }

    internal fun observeCastConnections() {
        // A connected cast application moves playback to the cast player and a disconnected one
        // moves it back to the local player; the window and position carry over through
        // playOnPlayer.
        castConnected().observe(viewLifecycleOwner, Observer {
            when (it) {
                CastConnected.APPLICATION_CONNECTED -> {
                    playContent(true)
                }
                CastConnected.APPLICATION_DISCONNED -> {
                    playContent(false)
                }
                else -> {

                }
            }
        })
    }

    /**
     * Runs on the main thread; the null checks mean repeated calls from playContent add the
     * listener to each player only once, while the fullscreen dialog is rebuilt on every call.
     */
    private fun initializePlayer() = lifecycleScope.launch(Dispatchers.Main) {
        initializePlayerListener()

        if (castplayer == null) {
            castplayer = getCastPlayer()
            castplayer?.addListener(playerListener!!)
        }
        if (localplayer == null) {
            localplayer = getLocalMediaPlayer()
            localplayer?.addListener(playerListener!!)
        }

        initFullscreenDialog()
    }

    /**
     * The cast flag picks the target player. PlaybackContent is built once: the first call
     * requests it and calls itself again from the callback with the same flag, and later calls go
     * straight to playOnPlayer.
     */
    private fun playContent(cast: Boolean) {
        if (currentMedia?.isDocument == true) {
            hidePlayer()
            return
        }
        if (playbackContent == null) {
            currentMedia?.let {
                mediaDetailViewModel.getPlaybackContent(it, otherMediaIds) { content ->
                    playbackContent = content
                    playContent(cast)
                }
            }
        } else {
            initializePlayer()
            if (cast) {
                playOnPlayer(castplayer)
            } else {
                playOnPlayer(localplayer)
            }
        }

        // Records the portrait player height for setLayoutHeight; this runs on both paths, before
        // any requested content arrives.
        currentHeightOfPlayerView = binding.playerView.height
        Log.e("Current Height Of View---", "" + currentHeightOfPlayerView)
    }

    /**
     * Copies the outgoing player's play state, position and window so the incoming player starts
     * where the old one stopped.
     */
    private fun rememberState(player: Player) {
        playWhenReady = player.playWhenReady
        currentPosition = player.currentPosition
        currentIndex = player.currentWindowIndex
    }

    /**
     * On a switch, the old player's state is saved and it is stopped, then the new one is loaded
     * at the saved window and position. When the player is unchanged, only a local player is
     * reloaded; a repeated call for the cast player does nothing.
     */
    private fun playOnPlayer(player: Player?) = lifecycleScope.launch(Dispatchers.Main) {
        if (currentPlayer != player) {
            currentPlayer?.apply {
                rememberState(this)
                stop(true)
            }
            currentPlayer = player
            if (currentPlayer == localplayer) {
                castplayer?.stop(true)
                // this@MediaDetailFragment is needed because inside apply a bare currentPosition
                // would be the player's own position.
                playbackContent?.localContent?.let {
                    getLocalMediaPlayer()?.apply {
                        setMediaItems(
                            it,
                            currentIndex,
                            this@MediaDetailFragment.currentPosition
                        )
                        prepare()
                        play()
                    }
                }
                showPlayer()
            }
            if (currentPlayer == castplayer) {
                localplayer?.stop(true)
                playbackContent?.remoteContent?.let {
                    // Expects at least one queue item, since the first item's id is read. The cast
                    // queue is reloaded unless it holds exactly one item whose id equals
                    // currentCastResourceId: one item with id 42 while 42 was playing keeps the
                    // session, two items always reload.
                    val mediaQueueItems = it.toTypedArray()
                    val resourceId =
                        mediaQueueItems[0].media?.metadata?.getInt("com.google.android.gms.cast.metadata.QUEUE_ITEM_ID")
                    if (it.size != 1 || resourceId != currentCastResourceId) {
                        getCastPlayer()?.stop(true)
                        castplayer?.loadItems(
                            mediaQueueItems,
                            currentIndex,
                            currentPosition,
                            Player.REPEAT_MODE_OFF
                        )
                    }
                }
                getCastPlayer()?.isPlaying
                // Local video controls are hidden while casting.
                hidePlayer()
            }
            // Setting null first forces a full rebind, since the view ignores a player it already
            // holds; then the position poll and the delayed progress save start.
            binding.playerView.player = null
            binding.playerView.player = currentPlayer
            binding.isLoadingPlayer = false
            updateCurrentPosition()
            updateViewingInformation()
        } else {
            when (currentPlayer is SimpleExoPlayer) {
                true -> {
                    castplayer?.stop(true)
                    playbackContent?.localContent?.let {
                        getLocalMediaPlayer()?.apply {
                            setMediaItems(it, currentIndex, this@MediaDetailFragment.currentPosition)
                            prepare()
                            play()
                        }
                    }
                    showPlayer()
                    // Same rebind and scheduling as on the switching path.
                    binding.playerView.player = null
                    binding.playerView.player = currentPlayer
                    binding.isLoadingPlayer = false
                    updateCurrentPosition()
                    updateViewingInformation()
                }
                else -> {}
            }
        }
    }

    internal fun bindPlayerToService() {
        // Each time the service LiveData emits a service with a player, that player's view
        // controls are wired again.
        mediaPlayerService().observe(viewLifecycleOwner, Observer {
            //Attempt to bind the player to the service.
            val player = it?.getPlayer()
            player?.let {
                initPlayer(it)
            }
        })
    }

    /**
     * setMedia already stores the media, title and id; the lines after it repeat that and add the
     * saved position so playback can resume from it.
     */
    internal fun setCurrentMediaInformation(media: Media) {
        setMedia(media)
        mediaDetailViewModel.resetState()

        currentMedia = media
        currentMediaTitle = media.title
        currentMediaId = media.resourceId
        currentPosition = media.lastPosition

        binding.media = currentMedia

        // Media counts as available when downloaded or when the network is up; otherwise the
        // unavailable state is shown and neither branch below runs.
        if (!mediaIsAvailable()) {
            binding.isUnavailable = true
        } else when {
            // Documents and non-live streams go through the document path with the player hidden;
            // everything else keeps the player with the item's artwork. In that branch isDocument
            // is false, so the artwork is never blurred here.
            media.isDocument || (media.isStream && !media.isLive) -> {
                mediaDetailViewModel.loadDocumentMedia(media)
                hidePlayer()
            }
            else -> {
                setPlayerArtwork(media.imageUrl, media.isDocument)
            }
        }
        // The live view gets the media for any stream, live or not, even when unavailable.
        if (media.isStream) {
            binding.liveView.setMedia(media)
        }
        mediaPlayerService?.setCurrentMedia(media)
    }

    internal fun setCurrentMediaList(
        media: Media,
        otherMediaTitle: String?,
        otherMediaIds: LongArray
    ) {
        adapter.setMedia(media)
        mediaDetailViewModel.fetchMedia(media.resourceId)

        // Observers from a previous item are removed before new LiveData is observed, so only the
        // latest item's list and media updates reach the adapter.
        mediaListLiveData?.removeObservers(viewLifecycleOwner)
        mediaListLiveData = mediaDetailViewModel.getMediaListItems(media.resourceId, otherMediaIds, otherMediaTitle)
        mediaListLiveData?.observe(viewLifecycleOwner, Observer { list: List<MediaDetailListItem>? ->
            list?.let {
                // A list is used only when its DETAIL item belongs to this media, so a list for an
                // item that is no longer shown is dropped; first throws when no item has type
                // DETAIL.
                if (it.first { item -> item.type == ViewType.DETAIL }.id == media.resourceId) {
                    // The list title and ids are stored only together with a matching list,
                    // keeping them consistent with what the adapter shows.
                    this@MediaDetailFragment.otherMediaTitle = otherMediaTitle
                    this@MediaDetailFragment.otherMediaIds = otherMediaIds
                    adapter.setItems(it, currentMediaId ?: media.resourceId)
                }
            }
        })

        mediaDetailViewHolderLiveData?.removeObservers(viewLifecycleOwner)
        mediaDetailViewHolderLiveData =
            mediaDetailViewModel.getMediaAsLiveData(media.resourceId)
        mediaDetailViewHolderLiveData?.observe(viewLifecycleOwner, Observer { updatedMedia ->
            updatedMedia?.let {
                // Updates are ignored once another item has become current.
                if (currentMediaId == it.resourceId) {
                    currentMedia = it
                    adapter.setMedia(it)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

        if (currentPlayer is SimpleExoPlayer) {
            showPlayer()
        }
         // Resumes from the last polled position; in picture-in-picture the resume is done by
         // onPictureInPictureModeChanged instead.
         if (currentPosition>0 && !isInPipMode){
             currentPlayer?.seekTo(currentPosition)
             currentPlayer?.playWhenReady = true
        }
        enableWakeLock()
    }

    private fun initPlayer(player: SimpleExoPlayer) {
        // The player view's layout must contain exo_fullscreen and exo_pip, since both are forced
        // with !!.
        binding.playerView.player = player
        binding.playerView.findViewById<View>(R.id.exo_fullscreen)!!.setOnClickListener {
            showFullScreen()
        }

        binding.playerView.findViewById<View>(R.id.exo_pip)!!.setOnClickListener {
            callPictureInPicture()
        }
    }

    /**
     * True unless the current id is last in otherMediaIds. Example: with [10, 20, 30], id 20 gives
     * index 1 < 2, so true; id 30 gives 2, so false; an id missing from the list gives -1, so
     * true.
     */
    private fun shouldShowNextButton(): Boolean {
        if (otherMediaIds.isEmpty() || currentMediaId == null) return false
        return otherMediaIds.indexOf(currentMediaId!!) < otherMediaIds.size - 1
    }

    /**
     * True unless the current id is first or the list has one entry; with [10, 20, 30], id 10
     * gives false, id 30 gives true, and a missing id gives -1, so true.
     */
    private fun shouldShowPreviousButton(): Boolean {
        if (otherMediaIds.isEmpty() || currentMediaId == null) return false
        return otherMediaIds.indexOf(currentMediaId!!) != 0 && otherMediaIds.size > 1
    }

    private fun setMedia(media: Media) {
        currentMedia = media
        currentMediaId = media.resourceId
        currentMediaTitle = media.title

        binding.media = media
        setUpContainerView(media.title, true, true, false, false, false, false, null, null, media.shareUrl, false)
    }

    private fun mediaIsAvailable(): Boolean {
        // Without a context, only a completed download makes the media available.
        return (currentMedia?.download?.state == DownloadStatus.DOWNLOADED ||
                context?.let { isNetworkAvailable(it) } == true)
    }

    private fun hidePlayer() {
        binding.hidePlayer = true
        binding.isUnavailable = false
    }

    private fun showPlayer() {
        binding.hidePlayer = false
        binding.isUnavailable = false
    }

    /**
     * Runs as a coroutine because Coil's execute suspends until the image loads. With no context,
     * or no drawable from the load, the default artwork becomes null.
     */
    private fun setPlayerArtwork(url: String?, shouldBlur: Boolean) = launch {
        binding.hidePlayer = false
        val imageLoader = context?.let { ImageLoaderBuilder(it).build() }
        val request = context?.let {
            // Blurs the image only when shouldBlur is set.
            val transformations = if (shouldBlur) listOf(BlurTransformation(it)) else emptyList()
            GetRequestBuilder(it)
                .transformations(transformations)
                .data(url)
                .build()
        }
        val drawable = if (request != null && imageLoader != null) {
            imageLoader.execute(request)?.drawable
        } else {
            null
        }
        binding.playerView.defaultArtwork = drawable
    }

    private fun showDocument(documentUrl: String, documentExtension: String?) {
        // The service player is stopped without a reset, since a document is shown instead of
        // played.
        mediaPlayerService?.getPlayer()?.stop()
        binding.downloadButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // The type follows the document's extension; an unknown one opens as HTML.
            val type = documentExtension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
            intent.setDataAndType(Uri.parse(documentUrl), type ?: "text/html")
            // A chooser lets the user pick the app that opens the document.
            val chooser = Intent.createChooser(intent, "Open Document")
            startActivity(chooser)
        }
    }

    /**
     * Handler() binds to the looper of the thread that builds the fragment, and the runnables are
     * held in fields so that removeCallbacks in onDestroy can match them.
     */
    private val updateCurrentPositionHandler = Handler()
    private val updateViewingInformationHandler = Handler()
    private val updateCurrentPosition = Runnable {
        updateCurrentPosition()
    }
    private val updateViewingInformation = Runnable {
        updateViewingInformation()
    }
    /**
     * Run when the player reports STATE_ENDED; each completed track is counted through
     * InAppReviewManager.
     */
    private val onTrackCompleted: () -> Unit = {
        context?.let {
            InAppReviewManager.incrementUserActionCount(it)
        }
    }

    private fun updateCurrentPosition() {
        // Falls back to 0 while there is no current player.
        currentPosition = currentPlayer?.currentPosition ?: 0
        //Schedule it again after one second.
        updateCurrentPositionHandler.postDelayed(updateCurrentPosition, 1000)
    }

    private fun updateViewingInformation() {
        // Posts one progress save 15 seconds later on the position handler; it is not rescheduled.
        updateCurrentPositionHandler.postDelayed({ setRecentlyViewed() }, 15000)
    }

    private fun setRecentlyViewed() {
        // Saves progress only when both duration and position are positive, so an unknown negative
        // duration or an unstarted item is skipped, and live media is never saved.
        if ((currentPlayer?.duration ?: 0) > 0 && (currentPlayer?.currentPosition ?: 0) > 0) {
            if (currentMedia != null && !currentMedia!!.isLive) {
                mediaDetailViewModel.setRecentlyViewed(
                    currentMedia?.resourceId ?: 0,
                    currentPlayer?.currentPosition!!,
                    currentPlayer?.duration!!,
                )
            }
        }
    }

    private fun getLocalMediaPlayer(): SimpleExoPlayer? {
        // Returns the service's player, or null when there is no service.
        return mediaPlayerService.let {
            return it?.getPlayer()
        }
    }

    private fun preparePlayer(videoSource: MediaSource, index: Int, position: Long) {
        // A notification launch wires the player view first, and the service player must exist
        // then, since it is forced with !!.
        if (isNotificationLaunch == true) {
            getLocalMediaPlayer()!!.run {
                initPlayer(this)
            }
        }
        getLocalMediaPlayer()?.apply {
            prepare(videoSource)
            // Live media always starts at position 0; anything else seeks to the given window and
            // position.
            seekTo(index, if (currentMedia != null && !currentMedia!!.isLive) position else 0)
            playWhenReady = true
            // A fullscreen launch opens fullscreen and detaches the listener until a RESET result
            // arrives in onActivityResult; otherwise the listener is attached and the first view
            // segment starts at the given position.
            if (isFullscreenLaunch == true) {
                showFullScreen()
                removeListener(playerListener!!)
            } else {
                addListener(playerListener!!)
                startSegmentTime = position
            }
        }
    }

    private fun initializePlayerListener() {

        // One listener object is created per fragment and shared by the local and cast players.
        if (playerListener == null) {
            playerListener = object : Player.EventListener {

                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                }

                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    super.onMediaItemTransition(mediaItem, reason)
                    try {
                        // The item's tag must be the Media it was built from; a missing or
                        // different tag makes the cast throw, which is logged and leaves the
                        // screen as it is. Otherwise details and list switch to the new item while
                        // the related ids stay the same.
                        val media = mediaItem?.playbackProperties?.tag as Media
                        setCurrentMediaInformation(media)
                        setCurrentMediaList(media, otherMediaTitle, otherMediaIds)
                    } catch (ex: Exception) {
                        Log.e(this::class.java.simpleName, ex.toString())
                    }
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (Player.STATE_ENDED == playbackState) {
                        onTrackCompleted()
                    }

                    // Each callback reporting STATE_READY, including a play or pause change while
                    // ready, closes the running view segment.
                    if (Player.STATE_READY == playbackState) {
                        logViewSegment()
                    }
                    // The activity result is set once per fragment, on the first ready state.
                    if (playbackState == Player.STATE_READY && returnResultOnce) {
                        requireActivity().setResult(Activity.RESULT_OK)
                        returnResultOnce = false
                    }

                }

                private fun logViewSegment() {
                    // Uses the fragment's polled position, which can lag the player by up to one
                    // second; spans of 200 ms or less are dropped. Example: start 5300 and end
                    // 12800 differ by 7500, so the segment (5, 12) in whole seconds is logged, and
                    // both bounds then move to 12800.
                    endSegmentTime = currentPosition
                    if ((endSegmentTime - startSegmentTime) > 200) {
                        currentMedia?.let {
                            mediaDetailViewModel.logViewSegment(
                                it, EventLogSegment(
                                    startSegmentTime / 1000, endSegmentTime / 1000
                                )
                            )
                        }
                    }
                    startSegmentTime = currentPosition
                    endSegmentTime = currentPosition
                }
            }
        }
    }

    internal fun loadMedia() {
        // Cover art is loaded for every item, document or not.
        binding.coverArt.load(currentMedia?.imageUrl)

        // isPlayerActive on the activity is true only while local playback is chosen; documents
        // and casting set it false.
        if (currentMedia?.isDocument == true) {
            (activity as MainActivity).isPlayerActive = false
            hidePlayer()
        } else {
            binding.isLoadingPlayer = true

            // Progress of whatever was playing is saved before the new item starts, and the
            // position is taken from the live player when there is one.
            setRecentlyViewed()
            currentPosition = currentPlayer?.currentPosition ?: currentPosition
            if (currentMedia != null) {
                if (isCasting()) {
                    (activity as MainActivity).isPlayerActive = false
                    playContent(true)
                } else {
                    (activity as MainActivity).isPlayerActive = true
                    playContent(false)
                }
            }
        }
    }

    private fun showFullScreen() {
        // fullscreen lives in the companion object, so its value is shared by every instance of
        // this fragment and outlives any one of them.
        if (fullscreen) {
            closeFullscreenDialog()
            fullscreen = false
        } else {
            openFullscreenDialog()
            fullscreen = true
        }
    }

    /**
     * Landscape uses getHeightOfView; portrait restores the height measured in playContent.
     */
    fun setLayoutHeight(view: View, orientationLandscape: Boolean) {
        view.layoutParams.apply {
            height =
                if (orientationLandscape) getHeightOfView() else currentHeightOfPlayerView
        }.also {
            view.layoutParams = it
        }
    }

    private fun getHeightOfView(): Int {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Uses the display's current width minus 50 pixels; a width of 1080 gives 1030.
        return displayMetrics.widthPixels - 50
    }

    private fun showDownloadDialog(media: Media) {

        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Audio downloads at the default resolution; video first asks for one, and both of the
        // dialog's handlers resume playback, the second passing the unchanged media back to the
        // adapter.
        if (media.isAudio) {
            downloadMedia(media)
        } else {
            // With no fragment manager, the function returns without showing the dialog.
            ResolutionSelectorDialogFragment({
                downloadMedia(media, it)
                currentPlayer?.playWhenReady = true
            }, {
                adapter.setMedia(media)
                currentPlayer?.playWhenReady = true
            }).show(fragmentManager ?: return, "")
        }
    }

    /**
     * 480P is used when no resolution is chosen; each download is counted through
     * InAppReviewManager.
     */
    private fun downloadMedia(media: Media, resolution: StreamResolution = StreamResolution.RES_480P) {
        mediaDetailViewModel.downloadMedia(media, resolution)
        context?.let{
            InAppReviewManager.incrementUserActionCount(it)
        }
    }

    private fun showRemoveDownloadDialog(media: Media) {
        // Requires an attached context, forced with !!. The first handler starts
        // RemoveDownloadAction in a coroutine and refreshes the adapter at once, without waiting
        // for it; the second only refreshes the adapter.
        DownloadDialogManager.showDeleteDownloadDialog(context!!, {
            launch { RemoveDownloadAction(this@MediaDetailFragment, media)() }
            adapter.setMedia(media)
        }) {
            adapter.setMedia(media)
        }
    }

    private fun navigateToWebView(url: String) {
        val bundle = bundleOf(
            "EXTRA_URL" to url,
        )
        findNavController().navigate(R.id.action_mediaDetailFragment_web, bundle)
    }

    fun callPictureInPicture() {
        // Needs API 24, device support for picture-in-picture, and the isPIPModeEnabled gate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (requireActivity().packageManager
                    .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && isPIPModeEnabled
            ) {
                enterPIPMode()
            }
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        isInPipMode = isInPictureInPictureMode
        // An entry that completes after the 30 ms check in enterPIPMode enables the button again.
        if (isInPictureInPictureMode) isPIPModeEnabled = true
        // On entering picture-in-picture with a known position, the controls are hidden and
        // playback resumes from that position. The toolbar is hidden for the small window and
        // shown again on leaving it.
        if (currentPosition>0 && isInPictureInPictureMode){
            binding.playerView.hideController()
            currentPlayer?.seekTo(currentPosition)
            currentPlayer?.playWhenReady = true
        }
        if (isInPipMode) {
            showHideToolbar(false)
        } else {
            showHideToolbar(true)
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    fun enterPIPMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                // API 26 and later pass PictureInPictureParams, with seamless resizing from API
                // 31; API 24 and 25 use the call without parameters.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val pictureInPictureParams = PictureInPictureParams.Builder().let {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                            it.setSeamlessResizeEnabled(true)
                        }
                        it.build()
                    }
                    requireActivity().enterPictureInPictureMode(pictureInPictureParams)
                } else {
                    requireActivity().enterPictureInPictureMode()
                }
                // After 30 ms, whether the activity really entered picture-in-picture is recorded.
                // If it did not, isPIPModeEnabled turns false and callPictureInPicture does
                // nothing until onPictureInPictureModeChanged reports the mode entered.
                Handler().postDelayed({
                    checkPIPModeEntered()
                }, 30)
            }
        }
    }

    fun checkPIPModeEntered() {
        // Copies the activity's current mode into the gate.
        isPIPModeEnabled = requireActivity().isInPictureInPictureMode
        requireActivity().isInPictureInPictureMode
    }

    private fun navigateToNewMediaFragment(
        media: Media,
        otherMedia: LongArray,
        fullscreen: Boolean = false,
        index: Int = 0
    ) {
        // Opens a fresh copy of this screen for the chosen media, keeping the current list title;
        // the notification-launch flag is always false here.
        findNavController().navigate(
            R.id.action_mediaDetailFragment_self, createNavBundle(
                media, otherMedia, otherMediaTitle, fullscreen, false, index
            )
        )
    }
    private fun navigateToAddToPlaylistFragment(media: Media) {
        // Only the media id is passed on.
        findNavController().navigate(R.id.action_mediaDetailFragment_to_addToPlaylistFragment,
            bundleOf(
                ARG_MEDIA_ID to media.resourceId,
            )
        )
    }

    private fun initFullscreenDialog() {
        // The dialog is built only while the fragment is added, since requireActivity would
        // otherwise throw.
        if (isAdded) {
            mFullScreenDialog =
                object : Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                    override fun onBackPressed() {
                        // Back first moves the player view out of fullscreen, then the dialog's
                        // default back handling runs.
                        if (fullscreen) {
                            closeFullscreenDialog()
                            fullscreen = false
                        }
                        super.onBackPressed()
                    }
                }
        }
    }

    private fun openFullscreenDialog() {
        // Forces landscape. The player view is removed from its current parent first because a
        // view can have only one parent and adding it elsewhere would throw; the dialog must have
        // been built by initFullscreenDialog, since it is forced with !!.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        (binding.playerView.parent as ViewGroup).removeView(binding.playerView)
        mFullScreenDialog!!.addContentView(
            binding.playerView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

        )
        mFullScreenDialog!!.show()
    }

    private fun closeFullscreenDialog() {
        // Restores portrait and moves the player view back into mMainPlayerContainer before
        // closing the dialog.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        (binding.playerView.parent as ViewGroup).removeView(binding.playerView)
        binding.mMainPlayerContainer.addView(binding.playerView)
        mFullScreenDialog!!.dismiss()
    }

    companion object {
        /**
         * Keys shared by createNavBundle and retrieveArguments; renaming one side alone makes
         * retrieveArguments read its default.
         */
        const val ARG_MEDIA_ID = "mediaId"
        const val ARG_MEDIA_TITLE = "mediaTitle"
        const val ARG_OTHER_MEDIA_IDS = "otherMediaIds"
        const val ARG_OTHER_MEDIA_TITLE = "otherMediaTitle"
        const val ARG_INDEX = "index"
        const val ARG_IS_NOTIFICATION_LAUNCH = "is_notification_launch"
        const val ARG_FULLSCREEN = "fullscreen"
        /**
         * Request code and extra name checked in onActivityResult, where RESET is the only command
         * value acted on.
         */
        const val REQUEST_CODE_FULL_SCREEN_ACTIVITY = 1001
        const val FULLSCREEN_COMMAND = "fullscreen_command"
        val ARG_VIDEO_POSITION = "VideoActivity.POSITION"

        const val RESET = "reset"
        const val PLAY_NEXT = "play_next"
        const val PLAY_PREV = "play_prev"

        var fullscreen = false

        /**
         * Builds the arguments read back by retrieveArguments; index is the window to start at
         * within otherMediaIds.
         */
        fun createNavBundle(
            media: Media,
            otherMediaIds: LongArray = longArrayOf(),
            otherMediaTitle: String? = null,
            fullscreen: Boolean = false,
            isNotificationLaunch: Boolean = false,
            index: Int = 0
        ): Bundle = bundleOf(
            ARG_MEDIA_ID to media.resourceId,
            ARG_MEDIA_TITLE to media.title,
            ARG_OTHER_MEDIA_IDS to otherMediaIds,
            ARG_IS_NOTIFICATION_LAUNCH to isNotificationLaunch,
            ARG_OTHER_MEDIA_TITLE to otherMediaTitle,
            ARG_FULLSCREEN to fullscreen,
            ARG_INDEX to index,
        )
    }
}
