/*
 * Exercises the media detail screen inside a running MainActivity. setUp logs in, turns rating on
 * in shared preferences and synced feature flags, and saves a playback position for media 2. It
 * then launches the activity and waits for its player service. Tests open the detail through the
 * nav controller with a media id and an optional queue. They poll with until, which keeps the main
 * looper running, until the content, player state, server data or navigation they check is in
 * place.
 */
package com.dorrator.app.media

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.content.DialogInterface
import android.content.res.Configuration
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ShareActionProvider
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.dorrator.app.media.view.ResolutionSelectorDialogFragment
import com.dorrator.sdk.download.StreamResolution
import org.junit.Assert.assertFalse
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.dorrator.app.MainActivity
import com.dorrator.app.ShellTestSupport
import com.dorrator.app.ShellTestSupport.texts
import com.dorrator.app.R
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.media.view.adapter.MediaDetailAdapter
import com.dorrator.app.media.view.adapter.MediaDetailListItem
import com.dorrator.app.media.view.adapter.ViewType
import com.dorrator.app.media.viewmodel.MediaDetailViewModel.MediaDetailViewState
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.PlatformTestSupport
import com.dorrator.sdk.media.entity.MediaViewingInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MediaDetailTest {
    /**
     * The controller is kept, not only the activity, because tests drive lifecycle steps such as
     * userLeaving through it.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)

    @Before
    fun setUp() {
        PlatformTestSupport.initSdk()
        PlatformTestSupport.logIn("ana@example.com", "secret1", 101)
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the rating preference is stored before the activity
        // launches.
        app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit().putBoolean("rating", true).commit()
        runBlocking { IVSDK.featureFlagRepository.syncFeatureFlags() }
        // Polls on the IO dispatcher until the rating flag can be read locally, since the rating
        // test depends on it.
        until { runBlocking(Dispatchers.IO) { IVSDK.featureFlagRepository.getFeatureFlagBySlug("rating") } != null }
        // Saved before the launch: a list that the home refresh fetched earlier would store the older position again.
        runBlocking { IVSDK.mediaDataRepository.setRecentlyViewed(2, "media", MediaViewingInfo(Date(), 120, 20.0)) }
        controller = ShellTestSupport.launch(MainActivity::class.java)
        // Tests use mediaPlayerService right away, so setup waits until the activity holds it.
        until { activity.mediaPlayerService != null }
    }

    @After
    fun tearDown() = PlatformTestSupport.logOut()

    /**
     * Runs the main looper forward 50 ms per round, so posted and delayed work runs. It also
     * sleeps briefly so background threads can progress, and fails the test if check is still
     * false after the given number of seconds.
     */
    private fun until(seconds: Long = 10, check: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        assertTrue(check())
    }

    /**
     * Passes mediaId and otherMediaIds, with an empty queue by default, and idles the looper. It
     * then returns the MediaDetailFragment among the nav host's children and throws if there is
     * none.
     */
    private fun open(id: Long, queue: LongArray = longArrayOf()): MediaDetailFragment {
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.mediaDetailFragment, bundleOf("mediaId" to id, "otherMediaIds" to queue))
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.first { it is MediaDetailFragment } as MediaDetailFragment
    }

    /**
     * Throws if the row holding that view is not bound in the list yet.
     */
    private fun MediaDetailFragment.card(id: Int): View = binding.recyclerView.findViewById(id)!!

    /**
     * The first item_title in the list matching title shows that the detail for that media has
     * been bound.
     */
    private fun loaded(f: MediaDetailFragment, title: String) =
        until { f.binding.recyclerView.findViewById<TextView>(R.id.item_title)?.text == title }

    /**
     * A RecyclerView holds views only for rows near the screen. The method therefore scrolls to
     * each position and collects the texts bound at that moment. The same text can appear more
     * than once.
     */
    private fun screen(f: MediaDetailFragment): String {
        val list = f.binding.recyclerView
        return (0 until (list.adapter?.itemCount ?: 0)).flatMap {
            list.scrollToPosition(it)
            shadowOf(Looper.getMainLooper()).idle()
            texts(list)
        }.joinToString("\n")
    }

    @Test
    fun detail_showsTheSeededMediaAndItsRelatedItems() {
        val f = open(1)
        until { screen(f).contains("Full Body Strength") }
        val shown = screen(f)
        // The first two texts come from the media itself, the last two from its related content
        // section.
        listOf("Squat Technique", "Learn a safe squat", "Related content", "Strength Plan").forEach { assertTrue(it, shown.contains(it)) }
        assertEquals("Squat Technique", activity.supportActionBar?.title)
    }

    @Test
    fun aDetailLeftWhileItLoads_endsItsLoadWithItsView() {
        val thrown = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Exceptions raised on this thread are collected instead of ending the test, so the test
        // can later assert that leaving mid-load raised none.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            nav.navigate(R.id.mediaDetailFragment, bundleOf("mediaId" to 1L))
            // Runs the transaction at once, so the detail's view is created and starts loading
            // before it is replaced.
            host.executePendingTransactions()
            nav.navigate(R.id.settingsFragment)
            host.executePendingTransactions()
            // Gives the abandoned load two seconds to finish after its view is gone.
            ShellTestSupport.idleFor(2_000)
        } finally {
            // The earlier handler is restored even if navigation throws.
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(listOf<Throwable>(), thrown)
    }

    @Test
    fun play_startsTheServiceOnTheStreamAtTheSavedPosition_andSavesProgress() {
        val f = open(2)
        val player = activity.mediaPlayerService!!.getPlayer()
        until { player.currentMediaItem != null }
        // The player must be on media 2's HLS stream, resumed at the 120-second position saved in
        // setUp, which is 120,000 ms.
        assertTrue(player.currentMediaItem!!.playbackProperties!!.uri.toString().endsWith("/playback/media/2/index.m3u8"))
        assertEquals(120_000L, player.currentPosition)
        assertTrue(activity.isPlayerActive)
        assertEquals("Full Body Strength", activity.mediaPlayerService!!.currentTitle)

        f.binding.playerView.findViewById<View>(R.id.exo_fullscreen)!!.performClick()
        // Fullscreen is tracked in a shared flag on MediaDetailFragment and moves the player view
        // out of its container. A second click puts it back.
        assertTrue(MediaDetailFragment.fullscreen && f.binding.playerView.parent !== f.binding.mMainPlayerContainer)
        f.binding.playerView.findViewById<View>(R.id.exo_fullscreen)!!.performClick()
        assertTrue(!MediaDetailFragment.fullscreen && f.binding.playerView.parent === f.binding.mMainPlayerContainer)

        // Seeking to 150,000 ms and pausing the fragment should save progress. The wait expects it
        // stored in whole seconds, as timestamp 150.
        player.seekTo(150_000)
        f.onPause()
        until { runBlocking { IVSDK.mediaDataRepository.getMediaById(2) }.data?.viewingInfo?.timestamp == 150 }
    }

    @Test
    fun rating_isSubmittedAndThenUpdated() {
        val f = open(3)
        // Waits for both the submit button and the current rating, so each submission works on
        // loaded rating data.
        until { f.binding.recyclerView.findViewById<View>(R.id.submit_rating) != null && f.currentMedia?.rating != null }
        fun rate(stars: Float) {
            f.binding.recyclerView.findViewById<RatingBar>(R.id.simpleRatingBar)!!.rating = stars
            f.binding.recyclerView.findViewById<View>(R.id.submit_rating)!!.performClick()
        }
        rate(2f)
        // A first rating gets a userRatingId from the server. The 20-second limit allows for the
        // round trip.
        until(20) { f.currentMedia?.rating?.userRatingId != null }
        assertEquals(2.0, f.currentMedia!!.rating!!.ratingUserRating!!, 0.0)
        rate(5f)
        until(20) { f.currentMedia?.rating?.ratingUserRating == 5.0 }
        // Rating again updates the same user rating. The count stays 1 and the label reads (1).
        assertEquals(1.0, f.currentMedia!!.rating!!.ratingCount!!, 0.0)
        assertEquals("(1)", f.binding.recyclerView.findViewById<TextView>(R.id.rating_count)!!.text.toString())
    }

    @Test
    fun cast_handsTheQueueToTheReceiver() {
        val f = open(6)
        until { f.currentMedia != null && activity.mediaPlayerService!!.getPlayer().currentMediaItem != null }
        // Starting a Cast session should make the detail hand its queue to the remote client, so
        // the test waits until a queue is loaded there.
        val session = CastContext.getSharedInstance(activity).sessionManager.startSession()
        until { session.remoteMediaClient.loadedQueues.isNotEmpty() }
        val item = session.remoteMediaClient.currentItem!!.media!!
        assertEquals(6, item.metadata!!.getInt(MediaMetadata.KEY_QUEUE_ITEM_ID))
        assertEquals("HIIT Express", item.metadata!!.getString(MediaMetadata.KEY_TITLE))
        assertTrue(item.contentId.endsWith("/playback/media/6/index.m3u8"))
        // The expression is null unless the local player is still playing, so local playback must
        // stop once the queue is cast.
        assertEquals(null, activity.mediaPlayerService!!.getPlayer().currentMediaItem?.takeIf { activity.mediaPlayerService!!.getPlayer().isPlaying })
    }

    @Test
    fun leavingDuringPlayback_entersPictureInPicture_withoutTheToolbar() {
        open(2)
        until { activity.mediaPlayerService!!.getPlayer().currentMediaItem != null }
        // Leaving during playback is expected to enter picture-in-picture.
        controller.userLeaving()
        assertTrue(activity.isInPictureInPictureMode)
        // Mode changes are delivered by hand here. The toolbar is hidden in picture-in-picture and
        // visible again afterwards.
        activity.onPictureInPictureModeChanged(true, Configuration())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar).visibility)
        activity.onPictureInPictureModeChanged(false, Configuration())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbar).visibility)
    }

    @Test
    fun document_opensInAViewerAtItsResolvedUrl_andLeavingItEntersNoPictureInPicture() {
        val f = open(5)
        // Clicking before the button is shown and has its listener would do nothing, so the test
        // waits for both.
        until { f.binding.downloadButton.isShown && f.binding.downloadButton.hasOnClickListeners() }
        f.binding.downloadButton.performClick()
        // The started activity carries, in EXTRA_INTENT, a view intent pointing at the document's
        // resolved file URL.
        val view = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.dataString!!.endsWith("/playback/media/5/file.pdf"))
        controller.userLeaving()
        // A document has nothing playing, so leaving the app does not enter picture-in-picture.
        assertFalse(activity.isInPictureInPictureMode)
    }

    @Test
    fun aQueueBackFromItsDocument_showsTheVideosControls_andAMediaOutsideItOpensAnew() {
        // Adapter check: after one detail item, setLoading adds a loading row at position 1 whose
        // stable id is the LOADING view type's value.
        val adapter = MediaDetailAdapter({}, {}, {}, {}, {}, { _, _, _, _, _ -> })
        adapter.setItems(listOf(MediaDetailListItem(1L, ViewType.DETAIL)), 1L)
        adapter.setLoading()
        assertEquals(ViewType.LOADING.value.toLong(), adapter.getItemId(1))

        // Opens media 1 with the queue 1 and 5 and waits up to 30 seconds for the player to hold
        // both items.
        val f = open(1, longArrayOf(1, 5))
        val player = activity.mediaPlayerService!!.getPlayer()
        until(30) { player.mediaItemCount == 2 }
        // Moving to queue index 1 loads media 5, Strength Plan, and moving back to index 0 loads
        // Squat Technique again.
        player.seekTo(1, 0)
        loaded(f, "Strength Plan")
        player.seekTo(0, 0)
        loaded(f, "Squat Technique")
        // Back from the document, the video's duration and offline toggle are visible again.
        listOf(R.id.item_duration, R.id.view_offline_toggle).forEach { assertEquals(View.VISIBLE, f.card(it).visibility) }

        // Selecting media 3, which is outside the queue, opens a new detail with mediaId 3.
        f.adapter.onItemSelectedListener(runBlocking { IVSDK.mediaDataRepository.getMediaById(3) }.data!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3L, nav.currentBackStackEntry!!.arguments!!.getLong("mediaId"))
    }

    @Test
    fun resetState_isKeptByAnUpdateMadeBeforeItIsDelivered() {
        val f = open(5)
        val model = f.mediaDetailViewModel
        until { f.binding.downloadButton.hasOnClickListeners() }
        ShellTestSupport.idleFor(1_000)
        // Resets state and then runs the rating flag lookup before the looper delivers anything.
        // The delivered state shows the rating bar with no documentUrl, so the update was built on
        // the reset state.
        model.resetState()
        runBlocking { model.getRatingFeatureFlag(f.currentMedia!!).join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MediaDetailViewState.Status.SHOW_RATING_BAR, model.state.value!!.status)
        assertEquals(null, model.state.value!!.documentUrl)
    }

    @Test
    fun detail_offersItsShareLinkInTheToolbar() {
        loaded(open(1), "Squat Technique")
        until { activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_share)?.isVisible == true }
        // Reads the share intent by reflection from the chooser history model that
        // ShareActionProvider uses, through its get and getIntent methods.
        val model = Class.forName("androidx.appcompat.widget.ActivityChooserModel").getDeclaredMethod("get", Context::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(null, activity, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME)
        val share = model.javaClass.getDeclaredMethod("getIntent").apply { isAccessible = true }.invoke(model) as Intent
        // The shared text ends with the share path for media 1.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/share/media/1"))
    }

    @Test
    fun descriptionLink_opensTheWebPageWithItsUrl() {
        val f = open(1)
        loaded(f, "Squat Technique")
        val description = f.card(R.id.item_description) as TextView
        description.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)))
        val text = description.text as android.text.Spanned
        // Clicks the clickable span that covers the link text directly. This is expected to open
        // the in-app web page with that link's URL.
        text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java)
            .first { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == "the squat guide" }.onClick(description)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.commonWebViewFragment, nav.currentDestination?.id)
        assertEquals("https://example.org/squat", nav.currentBackStackEntry?.arguments?.getString("EXTRA_URL"))
    }

    @Test
    fun favorite_onTheDetail_isStoredOnTheServer_andRemovedAgain() {
        val f = open(1)
        loaded(f, "Squat Technique")
        // Asks the repository for favorites on each call, so the waits follow the stored favorites
        // rather than the toggle's look.
        fun serverHas() = runBlocking { IVSDK.favoritesDataRepository.getFavorites() }.any { it.resourceId == 1L }
        f.card(R.id.view_favorite_toggle).performClick()
        until { serverHas() }
        f.card(R.id.view_favorite_toggle).performClick()
        until { !serverHas() }
    }

    @Test
    fun downloadButton_asksTheResolution_thenRemovesOnConfirming_andPlaylistButtonOpensAddToPlaylist() {
        val f = open(1)
        loaded(f, "Squat Technique")
        fun download() = runBlocking { IVSDK.mediaDataRepository.getMediaForIds(listOf(1L)) }.single().download
        f.card(R.id.view_offline_toggle).performClick()
        until { f.parentFragmentManager.fragments.any { it is ResolutionSelectorDialogFragment } }
        val choice = (f.parentFragmentManager.fragments.first { it is ResolutionSelectorDialogFragment } as DialogFragment).dialog as AlertDialog
        // Position 1 in the resolution dialog is expected to store a 720p download.
        choice.listView.performItemClick(null, 1, 1)
        until { download()?.resolution == StreamResolution.RES_720P }

        f.card(R.id.view_offline_toggle).performClick()
        // Confirming removal opens a new dialog, told apart from the resolution dialog by
        // identity.
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it !== choice && it.isShowing } == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { download() == null }

        f.card(R.id.view_playlist_toggle).performClick()
        until { nav.currentDestination?.id == R.id.addToPlaylistFragment }
        // The playlist toggle opens add-to-playlist for this media, id 1.
        assertEquals(1L, nav.currentBackStackEntry!!.arguments!!.getLong("mediaId"))
    }
}
