/*
 * Checks MainActivity's browsing screens against data seeded on the in-process server: home
 * sections, see-all lists, filters, categories, pull-to-refresh and device registration. Each test
 * logs in, launches the activity and waits for the first home row. It then finds views by their
 * visible text inside the fragment the nav host shows and asserts on the arguments passed to the
 * media detail. The large screen lets more list rows be laid out, since RecyclerView only creates
 * views for rows that fit. The refresh and device tests change server state and undo or isolate
 * their changes.
 */
package com.dorrator.app.browse

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorrator.app.MainActivity
import com.dorrator.app.R
import com.dorrator.app.ShellTestSupport
import com.dorrator.app.ShellTestSupport.at
import com.dorrator.app.ShellTestSupport.click
import com.dorrator.app.ShellTestSupport.find
import com.dorrator.app.ShellTestSupport.idleUntil
import com.dorrator.app.ShellTestSupport.shown
import com.dorrator.app.ShellTestSupport.texts
import com.dorrator.app.categories.view.fragment.CategoryDetailFragment
import com.dorrator.app.home.view.adapter.CarouselFavoriteAdapter
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.PlatformTestSupport
import com.dorrator.sdk.favorites.api.FavoriteApi
import com.dorrator.sdk.favorites.api.FavoriteRequest
import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.media.api.MediaApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1500dp-h3000dp")
class BrowseTest {
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * These are read through the controller on each access, so they reflect the activity and back
     * stack of that moment.
     */
    private val activity get() = controller.get()
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)
    /**
     * Throws if the current entry has no arguments.
     */
    private val args get() = nav.currentBackStackEntry!!.arguments!!

    @Before
    fun setUp() {
        PlatformTestSupport.logIn("ana@example.com", "secret1", 101)
    }

    @After
    fun tearDown() = PlatformTestSupport.logOut()

    private fun launch() {
        controller = ShellTestSupport.launch(MainActivity::class.java)
        // Launching is complete once the first home row is shown.
        idleUntil { row("Featured classes") != null }
    }

    @Test
    fun home_showsTheSeededSections_andAnItemOpensItsMedia() {
        launch()
        idleUntil { row("Based on your favorites") != null && row("My playlists") != null }
        assertTrue(texts(row("Featured classes")!!).containsAll(listOf("Squat Technique", "Morning Yoga", "HIIT Express")))
        assertTrue(texts(row("Featured programs")!!).containsAll(listOf("Strength Basics", "Cardio Blast")))
        assertTrue(texts(row("My favorites")!!).containsAll(listOf("Morning Yoga", "Cardio Blast")))
        assertTrue(texts(row("Based on your favorites")!!).containsAll(listOf("Strength Basics", "Yoga Flow", "Guided Breathing", "HIIT Express")))
        assertTrue(texts(row("My playlists")!!).contains("Mornings"))
        // Asked from the server directly, so the row's presence can be compared with whether any
        // viewed media exist.
        val viewed = runBlocking { IVSDK.getKoin().get<MediaApi>().getRecentlyViewedMedia() }.body()!!.items!!
        assertEquals(viewed.isNotEmpty(), row("Recently viewed") != null)
        // A favorite whose media is missing hides the card instead of showing the media bound before.
        val media = runBlocking { IVSDK.mediaDataRepository.getMediaById(3).data!! }
        // The second favorite (id 99) has no matching entry in the media list given, so its card
        // has nothing to show.
        val cards = CarouselFavoriteAdapter({}, {}).apply { setFavorites(listOf(Favorite.fromMedia(media), Favorite(99, 0, "media")), listOf(media), listOf()) }
        val card = cards.createViewHolder(FrameLayout(activity), cards.getItemViewType(0))
        cards.bindViewHolder(card, 0)
        // Binding the same holder again, after it showed media 3, checks that nothing from that
        // first binding stays visible.
        cards.bindViewHolder(card, 1)
        assertEquals(View.INVISIBLE, card.itemView.visibility)
        click(find(row("Featured classes")!!) { it is TextView && it.text == "Morning Yoga" }!!)
        idleUntil { nav.currentDestination?.id == R.id.mediaDetailFragment }
        // Morning Yoga is media 3.
        assertEquals(3L, args.getLong("mediaId"))
    }

    @Test
    fun seeAll_listsThatSectionsItems_andOpensOne() {
        launch()
        // more_btn inside the row is its see-all control.
        click(row("Featured classes")!!.findViewById(R.id.more_btn))
        idleUntil { activity.at(R.id.basicMediaListFragment) && text("HIIT Express") != null }
        assertEquals(listOf("Squat Technique", "Morning Yoga", "HIIT Express").map { text(it) != null }, listOf(true, true, true))
        // A media item outside the section is not listed.
        assertEquals(null, text("Full Body Strength"))
        click(text("HIIT Express")!!)
        idleUntil { nav.currentDestination?.id == R.id.mediaDetailFragment }
        assertEquals(6L, args.getLong("mediaId"))
        // The detail receives the ids of every item in the list, the opened one included.
        assertArrayEquals(longArrayOf(1, 3, 6), args.getLongArray("otherMediaIds"))
    }

    @Test
    fun filter_fromTheHomeHeader_showsTheServersGroups_andTheChosenFilterNarrowsTheList() {
        launch()
        click(text("Filters")!!)
        // Waits for the group titles and their options from the server, not just for the
        // destination.
        idleUntil { activity.at(R.id.filterFragment) && listOf("Level", "Beginner", "Length", "Under 20 minutes", "Advanced").all { text(it) != null } }
        click(text("Advanced")!!)
        idleUntil { activity.at(R.id.basicMediaListFragment) && text("HIIT Express") != null }
        // Choosing Advanced keeps HIIT Express and drops Squat Technique.
        assertEquals(null, text("Squat Technique"))
    }

    @Test
    fun category_fromTheTab_showsItsMediaAndProducts_andOpensOne() {
        launch()
        click(activity.findViewById(R.id.categoriesFragment))
        idleUntil { activity.at(R.id.categoriesFragment) && text("Strength") != null && text("Mind and Body") != null }
        click(text("Strength")!!)
        val items = listOf("Squat Technique", "Full Body Strength", "Strength Plan", "HIIT Express", "Strength Basics", "Cardio Blast")
        // The category shows both media and products; Morning Yoga is not in it and is absent.
        idleUntil { activity.at(R.id.categoryDetailFragment) && items.all { text(it) != null } }
        assertEquals(null, text("Morning Yoga"))
        click(text("Full Body Strength")!!)
        idleUntil { nav.currentDestination?.id == R.id.mediaDetailFragment }
        assertEquals(2L, args.getLong("mediaId"))
        // The list passed holds four media ids, the opened one included.
        assertArrayEquals(longArrayOf(1, 2, 5, 6), args.getLongArray("otherMediaIds"))
        // A category that is not found leaves an empty list, not the loading state.
        nav.navigate(R.id.categoryDetailFragment, bundleOf("category_id" to 99L))
        // Waits for loading to end with the list view shown, rather than the loading state
        // persisting.
        idleUntil { activity.at(R.id.categoryDetailFragment) && (activity.shown as CategoryDetailFragment).binding.isLoading == false &&
            screen.findViewById<View>(R.id.recycler_view).isShown }
    }

    @Test
    fun home_pullToRefresh_reloadsTheSectionsFromTheServer() {
        launch()
        idleUntil { row("My favorites") != null }
        val favorites = row("My favorites")!!.findViewById<RecyclerView>(R.id.row_recycler_view)
        // Two favorites are seeded for this account.
        assertEquals(2, favorites.adapter!!.itemCount)
        val api = IVSDK.getKoin().get<FavoriteApi>()
        // Adds a third favorite on the server without the activity knowing, so only a refresh can
        // show it.
        runBlocking { api.addFavorite(FavoriteRequest(11, "product")) }
        try {
            pull(activity.findViewById(R.id.swipe_refresh_layout))
            idleUntil { row("My favorites")?.findViewById<RecyclerView>(R.id.row_recycler_view)?.adapter?.itemCount == 3 }
        } finally {
            // Removed even if the wait fails, so other tests still see the two seeded favorites.
            runBlocking { api.deleteFavorite(FavoriteRequest(11, "product")) }
        }
    }

    @Test
    fun home_registersThisInstallsDevice_andKeepsTheFeatureFlagsInPreferences() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // nanoTime makes the token unique, so devices registered earlier against the same server
        // are filtered out.
        val token = "token-" + System.nanoTime()
        prefs.edit().putString("iv_fcm_token", token).commit()
        launch()
        // The launch stores an install id for this device.
        val uuid = prefs.getString("iv_device_uuid", null)!!
        fun mine() = runBlocking { IVSDK.userRepository.getUserDevices() }.filter { it.notificationDeviceToken == token }
        // Exactly one device carries this token, under that id.
        idleUntil { mine().map { it.uuid } == listOf(uuid) }
        val flags = app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        idleUntil { flags.getBoolean("feature_live_enabled", false) && flags.getBoolean("rating", false) }
        // The twelfth flag comes on the second page; a stored flag is found from the main thread too.
        idleUntil { flags.getBoolean("feature_pip_enabled", false) }
        // Read back through the repository as well as from preferences.
        assertTrue(runBlocking { IVSDK.featureFlagRepository.getFeatureFlagBySlug("rating") }!!.active)
        // The same token under a new install id updates that device rather than adding one.
        prefs.edit().putString("iv_device_uuid", "reinstalled-$token").commit()
        click(activity.findViewById(R.id.categoriesFragment))
        // Returning to home runs registration again with the changed id.
        click(activity.findViewById(R.id.homeFragment))
        idleUntil { mine().map { it.uuid } == listOf("reinstalled-$token") }
    }

    /** Robolectric draws nothing, so the spinner's animation never ends to report the gesture: report it as the layout would. */
    private fun pull(layout: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * The view of the fragment the nav host shows; throws if none is shown yet.
     */
    private val screen: View get() = activity.shown!!.requireView()

    /**
     * The view two parents above the visible title is taken as the row's root, so the row layout
     * must keep that nesting.
     */
    private fun row(title: String): View? =
        find(screen) { it.id == R.id.row_title && (it as TextView).text == title && it.isShown }?.parent?.parent as View?

    private fun text(value: String): View? = find(screen) { it is TextView && it.text.toString() == value && it.isShown }

}
