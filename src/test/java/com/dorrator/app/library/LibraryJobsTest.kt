/*
 * Drives MainActivity through the library tab from end to end. Each test logs in, launches the
 * activity on the library destination, and then moves around by clicking views or calling the nav
 * controller directly. It polls with idleUntil until the expected destination or text appears. The
 * tests cover the library entries and a recently viewed card, a favorite added on a media detail,
 * a playlist created for a media, and downloads of a media and of a product. Server-side effects
 * are confirmed through the SDK's APIs and repositories as well as the screen. The h2000dp
 * qualifier gives a very tall screen, so more list rows are laid out at once.
 */
package com.dorrator.app.library

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.dorrator.app.MainActivity
import com.dorrator.app.R
import com.dorrator.app.ShellTestSupport
import com.dorrator.app.ShellTestSupport.at
import com.dorrator.app.ShellTestSupport.click
import com.dorrator.app.ShellTestSupport.find
import com.dorrator.app.ShellTestSupport.idleUntil
import com.dorrator.app.ShellTestSupport.shown
import com.dorrator.app.ShellTestSupport.v
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.media.viewmodel.MediaListViewModel.MediaView
import com.dorrator.app.offline.validatedNetwork
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.PlatformTestSupport
import com.dorrator.sdk.download.StreamResolution
import com.dorrator.sdk.favorites.api.FavoriteApi
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.media.entity.MediaViewingInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LibraryJobsTest {
    private lateinit var activity: MainActivity
    /**
     * Read through a getter, so each use looks up the nav controller of the current activity.
     * Because activity is lateinit and set only in launchOn, using nav before a launch throws.
     */
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)

    @Before
    fun setUp() {
        // Login and the validated network are set up before any launch, so the activity starts
        // signed in and queued downloads can run.
        PlatformTestSupport.logIn("ana@example.com", "secret1", 101)
        validatedNetwork()
    }

    @After
    fun tearDown() = PlatformTestSupport.logOut()

    /**
     * Clicks the view that carries the destination's id and then waits until that destination is
     * current.
     */
    private fun launchOn(destination: Int) {
        activity = ShellTestSupport.launch(MainActivity::class.java).get()
        click(activity.v(destination))
        idleUntil { activity.at(destination) }
    }

    /**
     * Waits until the entry view exists and is shown, since it may not be present right after the
     * previous navigation. It then clicks the entry and waits for the target screen.
     */
    private fun open(entry: Int, screen: Int) {
        idleUntil { activity.findViewById<View>(entry)?.isShown == true }
        click(activity.v(entry))
        idleUntil { activity.at(screen) }
    }

    /**
     * Falls back to a detached empty View, so text lookups find nothing while no fragment view
     * exists instead of failing.
     */
    private fun screen(): View = activity.shown?.view ?: View(activity)

    /**
     * Casts the shown fragment, so it only works while the media detail is current. Titles on the
     * detail are searched inside its recycler view.
     */
    private fun detail(): View = (activity.shown as MediaDetailFragment).binding.recyclerView

    /**
     * Returns the first shown TextView under root whose whole text equals value, or null. Partial
     * matches and hidden views are ignored, which lets callers poll it until the text appears.
     */
    private fun text(value: String, root: View = screen()): TextView? =
        find(root) { it is TextView && it.text.toString() == value && it.isShown } as TextView?

    @Test
    fun libraryEntries_leadToTheirScreens_andARecentlyViewedCardToItsDetail() {
        // Seeds media 2 as recently viewed before launch, so the library's recently viewed row
        // shows it as the Full Body Strength card.
        runBlocking { IVSDK.mediaDataRepository.setRecentlyViewed(2, "media", MediaViewingInfo(Date(), 60, 10.0)) }
        launchOn(R.id.libraryFragment)
        // Pairs each library entry with the screen it should open. History and the more button
        // both lead to the same basic list fragment. The more button's mode is checked through its
        // viewType argument at the end.
        mapOf(R.id.item_downloads to R.id.offlineMediaFragment, R.id.item_favorites to R.id.favoritesFragment,
            R.id.item_playlists to R.id.playlistsFragment, R.id.item_history to R.id.basicMediaListFragment,
            R.id.more_btn to R.id.basicMediaListFragment).forEach { (entry, screen) ->
            open(entry, screen)
            // Returns to the library before the next entry is clicked, because every entry lives
            // on the library screen.
            nav.popBackStack()
            idleUntil { activity.at(R.id.libraryFragment) }
        }
        idleUntil { text("Full Body Strength") != null }
        click(text("Full Body Strength")!!)
        idleUntil { activity.at(R.id.mediaDetailFragment) }
        // The card must navigate with the seeded id, 2, as its mediaId.
        assertEquals(2L, nav.currentBackStackEntry!!.arguments!!.getLong("mediaId"))
        nav.popBackStack()
        open(R.id.more_btn, R.id.basicMediaListFragment)
        // The more button opens the basic list in recently viewed mode, passed as that enum's
        // ordinal.
        assertEquals(MediaView.RECENTLY_VIEWED.ordinal, nav.currentBackStackEntry!!.arguments!!.getInt("viewType"))
    }

    @Test
    fun favoriteAddedOnTheDetailScreen_isListedWithTheOthers_andAProductFavoriteOpensItsDetail() {
        launchOn(R.id.libraryFragment)
        // Opens media 6 directly and waits for its title in the detail list, so the favorite
        // toggle acts on loaded data.
        nav.navigate(R.id.mediaDetailFragment, bundleOf("mediaId" to 6L))
        idleUntil { activity.at(R.id.mediaDetailFragment) && text("HIIT Express", detail()) != null }
        click(activity.v(R.id.view_favorite_toggle))
        // Waits for the server's favorites list to contain media 6 first, then for the toggle to
        // show as selected.
        idleUntil { runBlocking { IVSDK.getKoin().get<FavoriteApi>().getFavorites().body()!!.items!!.any { it.resourceId == 6L } } }
        idleUntil { activity.v<View>(R.id.view_favorite_toggle).isSelected }
        nav.popBackStack()
        open(R.id.item_favorites, R.id.favoritesFragment)
        // The new favorite is listed next to the favorites the account already had. Cardio Blast
        // is the one that opens a product.
        idleUntil { listOf("HIIT Express", "Morning Yoga", "Cardio Blast").all { text(it) != null } }
        click(text("Cardio Blast")!!)
        idleUntil { activity.at(R.id.productDetailFragment) }
        // A product favorite passes its id, 12, under product_id, not mediaId.
        assertEquals(12L, nav.currentBackStackEntry!!.arguments!!.getLong("product_id"))
        // Calling updateFavorite again for media 6 is expected to remove it, which the wait then
        // confirms on the server.
        runBlocking { IVSDK.favoritesDataRepository.updateFavorite(6, ItemType.MEDIA) }
        idleUntil { runBlocking { IVSDK.getKoin().get<FavoriteApi>().getFavorites().body()!!.items!!.none { it.resourceId == 6L } } }
    }

    @Test
    fun playlist_isCreatedForAMedia_andListsIt() {
        launchOn(R.id.libraryFragment)
        open(R.id.item_playlists, R.id.playlistsFragment)
        // An existing playlist being shown proves the playlists screen has loaded before the test
        // navigates away.
        idleUntil { text("Mornings") != null }
        nav.navigate(R.id.addToPlaylistFragment, bundleOf("mediaId" to 6L))
        idleUntil { activity.at(R.id.addToPlaylistFragment) && text(activity.getString(R.string.lbl_new_playlist)) != null }
        click(text(activity.getString(R.string.lbl_new_playlist))!!)
        idleUntil { activity.at(R.id.createPlaylistFragment) }
        activity.v<EditText>(R.id.text_playlist_name).setText("Stretch")
        // Save is an options-menu action, so it is clicked through the activity shadow rather than
        // through a view.
        shadowOf(activity).clickMenuItem(R.id.menu_save)
        // Back on add-to-playlist, the new playlist must already be checked for media 6 before
        // save is pressed.
        idleUntil { (text("Stretch") as? CheckBox)?.isChecked == true }
        click(activity.v(R.id.save))
        idleUntil { activity.at(R.id.playlistsFragment) && text("Stretch") != null }
        click(text("Stretch")!!)
        // The new playlist's detail lists media 6, HIIT Express.
        idleUntil { activity.at(R.id.playlistDetailFragment) && text("HIIT Express") != null }
    }

    @Test
    fun download_completesIsListed_andIsRemovedFromItsDetail() {
        // The download of media 1 starts before launch, so it can finish while the screens load.
        // It relies on the validated network from setUp.
        val media = runBlocking { IVSDK.mediaDataRepository.getMediaById(1).data!! }
        IVSDK.downloadRepository.downloadMedia(media, media.hlsUrl!!, StreamResolution.RES_480P)
        launchOn(R.id.libraryFragment)
        open(R.id.item_downloads, R.id.offlineMediaFragment)
        // Waits for the downloaded status label, which means the download is finished, not just
        // queued.
        idleUntil { text(activity.getString(R.string.sdk_download_downloaded)) != null }
        click(text("Squat Technique")!!)
        idleUntil { activity.at(R.id.mediaDetailFragment) && text("Squat Technique", detail()) != null }
        click(activity.v(R.id.view_offline_toggle))
        // Removing a finished download asks for confirmation. The positive button confirms it.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.at(R.id.offlineMediaFragment) }
        // After removal the downloads screen returns and shows its empty-state view.
        idleUntil { activity.v<View>(R.id.text_no_offline_view).isShown }
    }

    @Test
    fun productDownloadToggle_bringsItsPlayableMediaToDownloads_andTakesThemAway() {
        launchOn(R.id.libraryFragment)
        // The same toggle first downloads the product and later removes its downloads, so the
        // steps are shared in a local function.
        fun toggleProduct() {
            nav.navigate(R.id.productDetailFragment, bundleOf("product_id" to 10L))
            idleUntil { activity.at(R.id.productDetailFragment) && text("Squat Technique") != null }
            click(activity.v(R.id.view_offline_toggle))
        }
        toggleProduct()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        idleUntil { text(activity.getString(R.string.sdk_download_downloaded)) != null }
        nav.popBackStack()
        open(R.id.item_downloads, R.id.offlineMediaFragment)
        idleUntil { text("Squat Technique") != null && text("Full Body Strength") != null }
        // Strength Plan is part of the product but must not appear among the downloads, which fits
        // with only playable media being downloaded.
        assertEquals(null, text("Strength Plan"))
        // No dialog is answered on the second toggle. The product detail offers the download label
        // again once its media are removed.
        toggleProduct()
        idleUntil { text(activity.getString(R.string.text_download)) != null }
        nav.popBackStack()
        // Popping back shows the downloads screen, now empty.
        idleUntil { activity.at(R.id.offlineMediaFragment) && activity.v<View>(R.id.text_no_offline_view).isShown }
    }
}
