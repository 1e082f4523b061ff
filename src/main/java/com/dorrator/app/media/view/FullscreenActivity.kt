/*
 * Full-screen player screen that hosts a FullscreenFragment over the content area and binds to
 * MediaPlayerService. Once connected, it hands the fragment the service's player and the mediaId
 * extra. The show and hide methods toggle the system bars through the decor view's visibility
 * flags.
 */
package com.dorrator.app.media.view

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dorrator.app.databinding.ActivityFullscreenBinding
import com.dorrator.app.media.MediaPlayerService

class FullscreenActivity : AppCompatActivity() {

    private val fragment = FullscreenFragment()
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val player = (service as MediaPlayerService.LocalBinder).getService().getPlayer()
            // A missing mediaId extra reaches the fragment as -1.
            fragment.setMedia(intent.getLongExtra("mediaId", -1L), player)
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityFullscreenBinding.inflate(layoutInflater).root)
        // commitNow attaches the fragment synchronously, before the service is bound and can call
        // setMedia.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        bindService(Intent(this, MediaPlayerService::class.java), connection, BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        unbindService(connection)
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    fun showSystemUI() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    @Suppress("DEPRECATION")
    fun hideSystemUI() {
        // Immersive sticky mode: the bars stay hidden and reappear only briefly after a swipe from
        // the screen edge.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
