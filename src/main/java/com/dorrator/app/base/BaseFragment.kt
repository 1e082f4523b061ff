/*
 * Base for fragments hosted in MainActivity. It gives them the host's media player service, cast
 * player and cast state, a keep-screen-on toggle, permission requests and back navigation. Toolbar
 * and container setup are forwarded to the activity. The class is itself a CoroutineScope, so
 * subclasses can launch coroutines directly.
 */
package com.dorrator.app.base

import android.content.pm.PackageManager
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.dorrator.app.media.MediaPlayerService
import com.google.android.exoplayer2.ext.cast.CastPlayer
import androidx.lifecycle.lifecycleScope
import com.dorrator.app.MainActivity
import com.dorrator.app.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

abstract class BaseFragment : Fragment(), CoroutineScope {

    /**
     * Delegating to lifecycleScope ties coroutines launched here to the fragment's lifecycle, not
     * to its view's.
     */
    override val coroutineContext: CoroutineContext get() = lifecycleScope.coroutineContext

    private val mainActivity get() = activity as? MainActivity
    /**
     * Null when the fragment is detached or its host is not a MainActivity.
     */
    val mediaPlayerService: MediaPlayerService? get() = mainActivity?.mediaPlayerService

    /**
     * Unlike the nullable getters, this casts requireActivity and throws when the host is missing
     * or of another type.
     */
    fun mediaPlayerService(): LiveData<MediaPlayerService> = (requireActivity() as MainActivity).mediaPlayerServiceLiveData

    fun castConnected(): LiveData<MainActivity.CastConnected> = (requireActivity() as MainActivity).castConnectedLiveData

    fun getCastPlayer(): CastPlayer? = mainActivity?.castPlayer

    fun isCasting(): Boolean = mainActivity?.isCasting ?: false

    /**
     * Another fragment may be passed so the flag lands on that fragment's window; a detached
     * fragment changes nothing.
     */
    fun enableWakeLock(fragment: Fragment = this) {
        fragment.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun removeWakeLock() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun requestPermission(permission: String) {
        if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            // Asks only when the permission is not yet granted; results come back with request
            // code 0.
            requestPermissions(arrayOf(permission), 0)
        }
    }

    fun showHideToolbar(show: Boolean) {
        mainActivity?.showHideToolbar(show)
    }

    fun goBack() {
        findNavController().popBackStack()
    }

    fun setUpContainerView(
        title: String?,
        showBack: Boolean = false,
        showShare: Boolean = false,
        showSave: Boolean = false,
        showEdit: Boolean = false,
        showSearch: Boolean = true,
        showSettings: Boolean = true,
        onSaveClicked: (() -> Unit)? = null,
        onEditClicked: (() -> Unit)? = null,
        shareActionLink: String? = null,
        showBottomNav: Boolean = true
    ) {
        val main = activity as? MainActivity ?: return
        // A null title reaches the activity as an empty string. When the bottom nav view is not
        // yet present, the call is posted to the decor view so it runs later on the main thread.
        val apply = { main.setUpContainerView(title ?: "", showBack, showShare, showSave, showEdit,
            showSearch, showSettings, onSaveClicked, onEditClicked, shareActionLink, showBottomNav) }
        // The start destination is created while MainActivity inflates its layout, before its content is set.
        if (main.findViewById<View>(R.id.bottomNavView) == null) main.window.decorView.post(apply) else apply()
    }
}
