/*
 * Exercises the live class screens under Robolectric for a logged-in user. LiveFragment is added
 * to a bare AppCompatActivity, and its schedule tab is steered to a class's day through
 * LiveScheduleDatePicker. Rows are read from the RecyclerView, and sign-ups go through the row's
 * status view and a snackbar action. Detail screens are built from the intent that
 * LiveDetailActivity.startActivity records, then checked for the player's media item or a cast
 * session's queue. tearDown removes every registration before logging out, so sign-ups do not
 * carry into the next test.
 */
package com.dorrator.live

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.ShellTestSupport.idleFor
import com.dorrator.live.livestreamdetail.LiveDetailActivity
import com.dorrator.live.view.LiveScheduleDatePicker
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.PlatformTestSupport
import com.google.android.gms.cast.framework.CastContext
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveClassesTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: AppCompatActivity
    /**
     * Weeks between the current week and the week the picker shows; openLive resets it to 0 for
     * each new fragment, and pickDay keeps it in step with its clicks.
     */
    private var pickerWeek = 0

    @Before
    fun setUp() {
        PlatformTestSupport.logIn("ana@example.com", "secret1", 101)
    }

    @After
    fun tearDown() {
        // Unregisters every class the user is signed up for, so registrations made in one test do
        // not show up in the next.
        runBlocking { IVSDK.liveRepository.run { getRegisteredIds().forEach { unregister(it) } } }
        PlatformTestSupport.logOut()
    }

    @Test
    fun schedule_dayShowsItsSeededClasses() {
        val root = openLive("Schedule")
        // The day is taken from class 501's start date, so the test follows wherever the data
        // places that class.
        pickDayOf(root, 501)
        waitFor { rowTitles(root).isNotEmpty() }
        assertEquals(listOf("Live Spin Class"), rowTitles(root))
    }

    @Test
    fun signUp_marksRowRegistered_andClassShowsInMyStreams_andOpensDetail() {
        val root = openLive("Schedule")
        pickDayOf(root, 501)
        waitFor { status(root) == "Sign me up" }
        root.findViewById<View>(R.id.status_view)!!.performClick()
        // Tapping the status brings up a snackbar, and its action is clicked to go on with the
        // sign-up.
        waitFor { root.rootView.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        root.rootView.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        waitFor { status(root) == "Registered" }
        assertEquals(listOf(501L), runBlocking { IVSDK.liveRepository.getRegisteredIds() })

        tap(root, "My live streams")
        waitFor { texts(root).contains("Live Spin Class") }
        // Class 501 is on air at test time, so My live streams lists it under On air now.
        assertTrue(texts(root).contains("On air now"))
        // Clicks the title's parent, the row container, and expects LiveDetailActivity to be the
        // next started activity.
        viewWithText(root, "Live Spin Class").let { (it.parent as View).performClick() }
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the host's shadow.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(LiveDetailActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun detail_opens_andItsStreamUrlReachesThePlayer() {
        val detail = openDetail(501)
        waitFor { detail.player?.currentMediaItem != null }
        assertTrue(texts(detail.window.decorView).contains("Live Spin Class"))
        // The player's media item must point at the live playlist path for class 501.
        assertTrue(detail.player!!.currentMediaItem!!.playbackProperties!!.uri.toString().endsWith("/playback/live/501/index.m3u8"))
    }

    @Test
    fun dayWithoutClasses_saysSo() {
        val root = openLive("Schedule")
        // Three days ahead is expected to hold no seeded classes.
        val empty = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 3) }.timeInMillis
        pickDay(root, empty)
        waitFor { texts(root).contains("No live streams for the selected date") }
        assertTrue(rowTitles(root).isEmpty())
    }

    @Test
    fun classRegisteredElsewhere_showsRegistered_andEndedClassCannotBeSignedUp() {
        // Registers through the repository before the screen opens, so the row must show
        // Registered without any tap.
        runBlocking { IVSDK.liveRepository.register(501) }
        val root = openLive("Schedule")
        pickDayOf(root, 501)
        waitFor { status(root) == "Registered" }
        pickDayOf(root, 504)
        waitFor { rowTitles(root) == listOf("Live Stretch") }
        root.findViewById<View>(R.id.status_view)!!.performClick()
        waitFor { root.rootView.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        root.rootView.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        // Nothing is expected to change, so there is no state to wait for; a fixed second of
        // idling lets the refused request finish before the status is read.
        idleFor(1000)
        assertEquals("Sign me up", status(root))
        // Class 504 has ended, so the attempt leaves only the earlier sign-up for 501.
        assertEquals(listOf(501L), runBlocking { IVSDK.liveRepository.getRegisteredIds() })
    }

    @Test
    fun myStreams_withoutSignUps_showsInfoMessage() {
        val root = openLive("My live streams")
        waitFor { root.findViewById<View>(R.id.mTextViewInfoMessage)!!.visibility == View.VISIBLE }
        assertTrue(texts(root).none { it == "On air now" || it == "Upcoming" })
    }

    @Test
    fun detail_ofClassNotOnAir_hasNoPlayer_andCastSessionGetsTheStream() {
        val scheduled = openDetail(502)
        waitFor { texts(scheduled.window.decorView).contains("Live Pilates") }
        // Extra idle time, so a player would exist by now if the screen created one for a
        // scheduled class.
        idleFor(500)
        assertNull(scheduled.player)
        // With a cast session running, opening an on-air class is expected to hand its stream to
        // the receiver instead of a local player.
        val receiver = CastContext.getSharedInstance(app).sessionManager.startSession().remoteMediaClient
        val onAir = openDetail(501)
        waitFor { receiver.loadedQueues.isNotEmpty() }
        assertNull(onAir.player)
        assertTrue(receiver.currentItem.media!!.contentId.endsWith("/playback/live/501/index.m3u8"))
        // The HLS playlist is sent with the application/x-mpegURL content type.
        assertEquals("application/x-mpegURL", receiver.currentItem.media!!.contentType)
    }

    private fun openLive(tab: String): View {
        host = newHost()
        pickerWeek = 0
        // commitNow attaches the fragment synchronously, so its views exist before the tab is
        // tapped.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, LiveFragment()).commitNow()
        val root = host.findViewById<View>(android.R.id.content)!!
        tap(root, tab)
        idleFor(200)
        return root
    }

    /**
     * The theme is set on the built activity before setup() creates its views, so the widgets
     * inflate under AppTheme.
     */
    private fun newHost() = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    private fun openDetail(id: Long): LiveDetailActivity {
        // Detail tests can run without openLive, so a host to launch from is made on demand.
        if (!this::host.isInitialized) host = newHost()
        LiveDetailActivity.startActivity(host, id)
        val intent: Intent = shadowOf(host).nextStartedActivity
        // Builds and starts the recorded intent's activity by hand, since Robolectric did not
        // launch it.
        return Robolectric.buildActivity(LiveDetailActivity::class.java, intent).setup().get()
    }

    private fun pickDayOf(root: View, id: Long) = pickDay(root, runBlocking { IVSDK.liveRepository.getLiveStream(id)!!.startDate!! })

    /** Moves the picker to the week of [millis] (it starts on this week) and taps that day's cell. */
    private fun pickDay(root: View, millis: Long) {
        val picker = root.findViewById<LiveScheduleDatePicker>(R.id.datePicker)!!
        val day = Calendar.getInstance().apply { timeInMillis = millis }
        // Moves a copy of the calendar back to the Sunday of its week, because DAY_OF_WEEK is 1
        // for Sunday; a Wednesday (4) gets 1 - 4 = -3 days.
        val sunday = { c: Calendar -> (c.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1 - get(Calendar.DAY_OF_WEEK)) }.timeInMillis }
        // Whole weeks between the two Sundays. Each keeps its own time of day and may span a
        // daylight saving change, so rounding absorbs the rest: a class at 18:00 two weeks on,
        // seen at 09:00, gives 14 days 9 h, about 2.05 weeks, which rounds to 2.
        val week = Math.round((sunday(day) - sunday(Calendar.getInstance())) / (7 * 86_400_000.0)).toInt()
        // Clicks previous or next once per week of distance from the week the picker shows now.
        repeat(Math.abs(week - pickerWeek)) { picker.findViewById<View>(if (week < pickerWeek) R.id.previousWeek else R.id.nextWeek)!!.performClick() }
        pickerWeek = week
        // After the week change settles, the day's cell is child DAY_OF_WEEK - 1 of the days row
        // (Sunday is 0), and that cell's first child takes the click.
        idleFor(300)
        (picker.findViewById<ViewGroup>(R.id.days)!!.getChildAt(day.get(Calendar.DAY_OF_WEEK) - 1) as ViewGroup).getChildAt(0).performClick()
        idleFor(300)
    }

    private fun rowTitles(root: View): List<String> {
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Reads the title of each row currently attached to the RecyclerView, so only laid-out
        // rows count.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.titleTv)!!.text.toString() }
    }

    /**
     * Status text of the first row, or null while the list has no rows.
     */
    private fun status(root: View): String? = root.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0)
        ?.findViewById<TextView>(R.id.status_view)?.text?.toString()

    private fun texts(view: View): List<String> = when {
        // A view that is not VISIBLE drops its whole subtree, so hidden messages and rows are left
        // out.
        view.visibility != View.VISIBLE -> listOf()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> listOf()
    }

    private fun viewWithText(view: View, text: String): View = findText(view, text)!!

    /**
     * Depth-first; the first TextView whose text equals the target wins, visible or not, unlike
     * texts.
     */
    private fun findText(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun tap(root: View, text: String) {
        viewWithText(root, text).performClick()
        idleFor(100)
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Idles the looper in 50 ms steps for up to 10 s; the final assert runs the check again,
        // so a timeout fails the test.
        while (!check() && System.currentTimeMillis() < end) idleFor(50)
        assertTrue(check())
    }
}
