/*
 * Exercises downloads through the SDK's download repository and the offline media view model,
 * without any activity. setUp first marks the network as validated, so the download manager's
 * network requirement is met, and then logs in. Each test observes the offline list and waits up
 * to 20 seconds for it to reach the expected state. One test downloads at 720p, sees it complete
 * and deletes it. The other starts a download after logging out and expects a failed record.
 */
package com.dorrator.app.offline

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.dorrator.app.offline.viewmodel.OfflineMediaViewModel
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.PlatformTestSupport
import com.dorrator.sdk.download.DownloadStatus
import com.dorrator.sdk.download.StreamResolution
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.Requirements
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Robolectric's network lacks the validated capability that ExoPlayer's download requirements ask for. */
fun validatedNetwork() {
    // Gives the active network a capability set that includes the validated capability.
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    // Assigning an empty requirement set first makes the second assignment a real change, so the
    // network requirement is checked again against the new capabilities.
    IVSDK.getKoin().get<DownloadManager>().apply { requirements = Requirements(0); requirements = Requirements(Requirements.NETWORK) }
}

@RunWith(RobolectricTestRunner::class)
class DownloadRulesTest {

    @Before
    fun setUp() {
        PlatformTestSupport.initSdk()
        validatedNetwork()
        PlatformTestSupport.logIn("ana@example.com", "secret1", 101)
    }

    @After
    fun tearDown() = PlatformTestSupport.logOut()

    /**
     * Its registry is never moved past the initial state. The LiveData is watched with
     * observeForever, which keeps it active anyway.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle() = registry
    }

    /**
     * Idles the main looper and sleeps 50 ms per round for up to 20 seconds. It returns the final
     * check so the caller can assert on it.
     */
    private fun waitFor(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20000
        while (!check() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        return check()
    }

    @Test
    fun download_withTheUsersToken_completesAndIsListed_andRemovingClearsIt() {
        val media = runBlocking { IVSDK.mediaDataRepository.getMediaById(1).data!! }
        val offline = OfflineMediaViewModel(IVSDK.downloadRepository).offlineMedia(owner)
        // An active observer keeps the LiveData updating its value while the test reads it.
        offline.observeForever { }
        IVSDK.downloadRepository.downloadMedia(media, media.hlsUrl!!, StreamResolution.RES_720P)
        assertTrue(waitFor { offline.value?.singleOrNull()?.toMedia()?.download?.state == DownloadStatus.DOWNLOADED })
        assertEquals(StreamResolution.RES_720P, offline.value!!.single().toMedia().download!!.resolution)
        IVSDK.downloadRepository.deleteDownload(media)
        assertTrue(waitFor { offline.value?.isEmpty() == true })
    }

    @Test
    fun download_refusedByTheServer_isRecordedAsFailed() {
        val media = runBlocking { IVSDK.mediaDataRepository.getMediaById(2).data!! }
        val offline = OfflineMediaViewModel(IVSDK.downloadRepository).offlineMedia(owner)
        offline.observeForever { }
        // Logging out before the download means the request goes without the user's token, which
        // the server is expected to refuse.
        PlatformTestSupport.logOut()
        IVSDK.downloadRepository.downloadMedia(media, media.hlsUrl!!, StreamResolution.RES_480P)
        assertTrue(waitFor { offline.value?.singleOrNull()?.toMedia()?.download?.state == DownloadStatus.FAILED })
    }
}
