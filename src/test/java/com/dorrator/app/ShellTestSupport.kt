package com.dorrator.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.dorrator.app.media.MediaPlayerService
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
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

    fun <T : FragmentActivity> launch(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): ActivityController<T> {
        bindMediaPlayerService()
        return Robolectric.buildActivity(cls, intent).setup()
    }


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
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
    }

    fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    fun started(activity: Activity): Intent? = shadowOf(activity).peekNextStartedActivity()
}
