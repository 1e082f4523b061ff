/*
 * Drives MainActivity under Robolectric to check search and product screens end to end. A search
 * intent fills the results, and tapping a result navigates to its detail destination with the
 * expected id argument. A product opened by id shows its media, related products and a favourite
 * toggle, whose effect is read back from the favourites repository. Views are found by their
 * visible text. Each action is followed by 200 ms of main looper time so posted work and
 * navigation can run, and ShellTestSupport.idleUntil then waits for the expected screen state.
 */
package com.dorrator.app.search

import android.app.SearchManager
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.dorrator.app.MainActivity
import com.dorrator.app.ShellTestSupport
import com.dorrator.app.ShellTestSupport.find
import com.dorrator.app.R
import com.dorrator.app.view.FavoriteToggleView
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.PlatformTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SearchAndProductTest {

    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)

    @Before
    fun setUp() {
        PlatformTestSupport.logIn("ana@example.com", "secret1", 101)
        controller = ShellTestSupport.launch(MainActivity::class.java)
        settle()
    }

    @After
    fun tearDown() = PlatformTestSupport.logOut()

    @Test
    fun search_findsTheSeededMediaAndProductByTitle_andOpensTheProduct() {
        // One query is expected to hit a media item, a playlist-free product list and more, so all
        // three titles must appear before the tap.
        search("Strength")
        ShellTestSupport.idleUntil { text("Full Body Strength") != null && text("Strength Plan") != null && text("Strength Basics") != null }
        click(text("Strength Basics")!!)
        ShellTestSupport.idleUntil { nav.currentDestination?.id == R.id.productDetailFragment }
        // Strength Basics is product 10, handed to the detail as its product_id argument.
        assertEquals(10L, nav.currentBackStackEntry!!.arguments!!.getLong("product_id"))
    }

    @Test
    fun search_withNoMatch_showsTheEmptyMessage() {
        search("zumba")
        ShellTestSupport.idleUntil { text(activity.getString(R.string.text_no_search_results)) != null }
    }

    @Test
    fun searchResults_ofEachKindOpenTheirDetail() {
        search("Morning")
        ShellTestSupport.idleUntil { text("Morning Yoga") != null && text("Mornings") != null }
        click(text("Mornings")!!)
        ShellTestSupport.idleUntil { nav.currentDestination?.id == R.id.playlistDetailFragment }
        assertEquals(1L, nav.currentBackStackEntry!!.arguments!!.getLong("playlistId"))
        // A second search intent brings the search screen back with the same results before the
        // media result is tapped.
        search("Morning")
        ShellTestSupport.idleUntil { nav.currentDestination?.id == R.id.searchFragment && text("Morning Yoga") != null }
        click(text("Morning Yoga")!!)
        ShellTestSupport.idleUntil { nav.currentDestination?.id == R.id.mediaDetailFragment }
        assertEquals(3L, nav.currentBackStackEntry!!.arguments!!.getLong("mediaId"))
    }

    @Test
    fun product_fromItsDeepLinkId_showsItsMediaAndRelatedProducts_andOpensAMedia() {
        // Opens product 10 directly by id, passing -1 as the first argument.
        activity.navigateToFragment(-1L, 10L)
        ShellTestSupport.idleUntil { listOf("Strength Basics", "Squat Technique", "Full Body Strength", "Strength Plan", "Cardio Blast").all { text(it) != null } }
        click(text("Full Body Strength")!!)
        ShellTestSupport.idleUntil { nav.currentDestination?.id == R.id.mediaDetailFragment }
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(2L, args.getLong("mediaId"))
        // otherMediaIds carries the product's media ids 1, 2 and 5, including the opened media 2.
        assertArrayEquals(longArrayOf(1, 2, 5), args.getLongArray("otherMediaIds"))
    }

    @Test
    fun product_favoritedOnItsDetail_isStoredOnTheServer_andUnfavoritedAgain() {
        activity.navigateToFragment(-1L, 10L)
        // A lambda, so each call finds whichever toggle is shown at that moment.
        val toggle = { find(activity.window.decorView) { it is FavoriteToggleView && it.isShown } }
        ShellTestSupport.idleUntil { toggle() != null }
        // Blocks on the repository's favourites and checks whether product 10 is among them.
        fun serverHas() = runBlocking { IVSDK.favoritesDataRepository.getFavorites() }.any { it.productId == 10L }
        click(toggle()!!)
        ShellTestSupport.idleUntil { serverHas() }
        click(toggle()!!)
        ShellTestSupport.idleUntil { !serverHas() }
    }

    private fun search(query: String) {
        // newIntent hands the ACTION_SEARCH intent to the running activity through onNewIntent,
        // with the query under SearchManager.QUERY.
        controller.newIntent(Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query))
        settle()
    }

    /**
     * Only shown views match, so text on hidden screens is ignored.
     */
    private fun text(value: String): View? = find(activity.window.decorView) { it is TextView && it.text.toString() == value && it.isShown }

    private fun click(view: View) {
        ShellTestSupport.click(view)
        settle()
    }

    private fun settle() {
        // idleFor moves the looper clock forward 200 ms, running delayed messages as well as
        // queued ones.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200))
    }
}
