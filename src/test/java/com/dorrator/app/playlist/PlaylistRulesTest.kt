/*
 * Checks two playlist rules through PlaylistViewModel for a logged-in user. Setting a media item's
 * playlists puts it into the chosen ones and takes it out of the rest. A media item counts as
 * being in an offline playlist once a playlist holding it is stored with the offline flag set.
 * setUp logs in before each test and tearDown logs out, so each test starts from a fresh session.
 */
package com.dorrator.app.playlist

import android.os.Looper
import com.dorrator.app.playlist.viewmodel.PlaylistViewModel
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.PlatformTestSupport
import com.dorrator.sdk.playlist.Playlist
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaylistRulesTest {

    @Before
    fun setUp() {
        PlatformTestSupport.initSdk()
        PlatformTestSupport.logIn("ana@example.com", "secret1", 101)
    }

    @After
    fun tearDown() = PlatformTestSupport.logOut()

    /**
     * Keeps an observer on playlists while waiting, asks for a refresh, then idles the main looper
     * in 50 ms steps until at least count playlists arrive or 10 seconds pass; the final !! throws
     * if nothing arrived.
     */
    private fun PlaylistViewModel.loaded(count: Int): List<Playlist> {
        playlists.observeForever { }
        refresh()
        val end = System.currentTimeMillis() + 10000
        while ((playlists.value?.size ?: 0) < count && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        return playlists.value!!
    }

    @Test
    fun choosingPlaylists_addsTheMediaToTheChosenOnes_andTakesItOutOfTheOthers() = runBlocking {
        val viewModel = PlaylistViewModel(IVSDK.playlistRepository)
        val evening = viewModel.createPlaylist("Evening", null)!!
        // loaded(2) waits for both the playlist just created and the seeded one titled Mornings.
        val mornings = viewModel.loaded(2).single { it.title == "Mornings" }
        viewModel.setMediaPlaylists(3, setOf(evening.id))
        assertEquals(listOf(3L), viewModel.getPlaylist(evening.id)!!.mediaIds)
        // Media 3 left Mornings, while media 4, not named in the call, stays there.
        assertEquals(listOf(4L), viewModel.getPlaylist(mornings.id)!!.mediaIds)
    }

    @Test
    fun onlyAnOfflinePlaylist_keepsItsMediaFromBeingDeleted() = runBlocking {
        val viewModel = PlaylistViewModel(IVSDK.playlistRepository)
        val mornings = viewModel.loaded(1).single { it.title == "Mornings" }
        val yoga = IVSDK.mediaDataRepository.getMediaById(3).data!!
        assertFalse(viewModel.isMediaInOfflinePlaylist(yoga))
        // Writes isOfflineMode straight into the local playlist table through the DAO, so the
        // second check reads the flag from there.
        IVSDK.getKoin().get<com.dorrator.sdk.playlist.db.PlaylistDao>().insert(mornings.apply { isOfflineMode = true })
        assertTrue(viewModel.isMediaInOfflinePlaylist(yoga))
    }
}
