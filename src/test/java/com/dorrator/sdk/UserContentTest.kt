/*
 * Checks favourite, playlist and rating round trips through the IVSDK repositories against the
 * local test server. setUp logs in before each test and tearDown logs out after it.
 */
package com.dorrator.sdk

import com.dorrator.sdk.PlatformTestSupport.eventually
import com.dorrator.sdk.PlatformTestSupport.logIn
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.ratings.api.UserRatingRequest
import com.dorrator.sdk.ratings.entity.UserRating
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserContentTest {

    @Before
    fun setUp() {
        PlatformTestSupport.initSdk()
        logIn("ana@example.com", "secret1", 101)
    }

    @After
    fun tearDown() = PlatformTestSupport.logOut()

    @Test
    fun favorite_isAddedAndRemovedOnTheServer() = runBlocking {
        val favorites = IVSDK.favoritesDataRepository
        IVSDK.mediaDataRepository.getMediaById(6)
        // The same call toggles the favourite: the first adds it and the second removes it.
        // eventually polls for up to 5 s because the change need not be on the server when the
        // call returns.
        favorites.updateFavorite(6, ItemType.MEDIA)
        eventually { runBlocking { favorites.getFavorites() }.any { it.resourceId == 6L } }
        favorites.updateFavorite(6, ItemType.MEDIA)
        eventually { runBlocking { favorites.getFavorites() }.none { it.resourceId == 6L } }
    }

    @Test
    fun playlist_isCreatedExtendedAndReadBack() = runBlocking {
        val playlists = IVSDK.playlistRepository
        val created = playlists.createPlaylist("Evening", "After work", listOf(1))!!
        playlists.addMediaToPlaylist(created, 6)
        // Refreshes before reading, so the playlist comes back as the server now holds it.
        playlists.refresh()
        val read = playlists.getPlaylist(created.id)!!
        assertEquals(listOf(1L, 6L), read.mediaIds)
        // Media come back in media_ids order, 1 then 6.
        assertEquals(listOf("Squat Technique", "HIIT Express"), read.items?.media?.map { it.title })
    }

    @Test
    fun rating_isCreatedAndUpdated_andTheAverageFollows() = runBlocking {
        val ratings = IVSDK.ratingRepository
        val created = ratings.createRating(UserRatingRequest(UserRating(1, "Media", 3, "Fine")))
        assertTrue(created.isSuccessful)
        var rating = IVSDK.mediaDataRepository.getMediaById(1).data!!.rating!!
        // Media 1 ends with three ratings, the other two summing to 9: with this user's 3 the
        // average is 12 / 3 = 4.0, and after the update to 5 it becomes 14 / 3.
        assertEquals(4.0, rating.ratingAverage!!, 0.001)
        assertEquals(3.0, rating.ratingUserRating!!, 0.001)
        // userRatingId links the media's rating block to the rating just created, and is then used
        // as the id to update.
        assertEquals(created.data!!.id!!.toInt(), rating.userRatingId)

        assertTrue(ratings.updateRating(UserRatingRequest(UserRating(1, "Media", 5, "Better")), rating.userRatingId!!).isSuccessful)
        rating = IVSDK.mediaDataRepository.getMediaById(1).data!!.rating!!
        assertEquals(14 / 3.0, rating.ratingAverage!!, 0.001)
        assertEquals(3.0, rating.ratingCount!!, 0.001)
    }
}
