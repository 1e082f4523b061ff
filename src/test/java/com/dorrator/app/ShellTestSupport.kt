/*
 * Helpers that launch real activities under Robolectric and wait on them. launch binds the media
 * service first. The idle helpers advance the main looper while giving background threads real
 * time. The view helpers search the view tree of the fragment the nav host shows.
 */
package com.dorrator.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.dorrator.app.media.MediaPlayerService
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs the real activities. */
object ShellTestSupport {
    /** Robolectric binds services only to binders it is given: hand MainActivity the real MediaPlayerService's. */
    fun bindMediaPlayerService() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java),
            Robolectric.setupService(MediaPlayerService::class.java).onBind(Intent()))
    }

    /**
     * The binder must be registered before setup runs the activity through create, start and
     * resume.
     */
    fun <T : FragmentActivity> launch(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): ActivityController<T> {
        bindMediaPlayerService()
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Lets the app run for [millis] ms: the main looper's tasks as they fall due, and the work of other threads. */
    fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        // Each round moves the looper clock 50 ms but sleeps only 10 ms, so simulated time runs
        // ahead of the real time that bounds the loop.
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
    }

    /**
     * Polls for up to 10 s of real time, moving the looper 100 ms per round. On timeout the final
     * assertion fails the test, so check must give the same answer when called again.
     */
    fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    fun click(view: View) {
        var v: View? = view
        // Climbs to the nearest clickable ancestor, since the matched label may sit inside a
        // clickable row. If there is none, the view itself is clicked.
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
    }

    fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    /** The fragment that the nav host shows. */
    val FragmentActivity.shown: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** The nav host is at [destination] and already shows that destination's fragment. */
    fun FragmentActivity.at(destination: Int): Boolean = findNavController(R.id.nav_host_fragment).currentDestination.let {
        // A null destination gives false before the cast. Otherwise the destination must be a
        // fragment destination, and matching class names shows the fragment swap has finished.
        it?.id == destination && shown?.javaClass?.name == (it as FragmentNavigator.Destination).className
    }

    /**
     * Searches depth-first, parent before children, so the first match in layout order is
     * returned.
     */
    fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * Collects every TextView's text, EditTexts and buttons included, with no visibility check.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    /**
     * peek leaves the intent in place, so repeated calls return the same one.
     */
    fun started(activity: Activity): Intent? = shadowOf(activity).peekNextStartedActivity()
}
