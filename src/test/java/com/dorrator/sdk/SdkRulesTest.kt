/*
 * Checks two SDK rules that need no server: the user status worked out from subscription statuses,
 * and the media title search of the local database.
 */
package com.dorrator.sdk

import com.dorrator.sdk.authentication.AuthenticationInfo
import com.dorrator.sdk.base.database.CoreDatabase
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.user.entity.Subscription
import com.dorrator.sdk.user.entity.SubscriptionItems
import com.dorrator.sdk.user.entity.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkRulesTest {

    private fun statusFor(vararg statuses: String): String? {
        // One subscription per status with ids 0, 1, 2, stored as the current user along with a
        // token valid for 3600 s.
        val items = SubscriptionItems(statuses.mapIndexed { i, s -> Subscription(i.toLong(), "plan", s) })
        IVAuthenticator.setUserRecords(User(0, null, items), AuthenticationInfo("a", "r", 0, 3600))
        return IVAuthenticator.getCurrentUserStatus()
    }

    @Test
    fun userIsPausedOnlyWhenEverySubscriptionIsPaused() {
        assertEquals(IVAuthenticator.ACTIVE_STATUS, statusFor("paused", "active"))
        // Statuses compare without regard to case, so PAUSED with paused still counts as every
        // subscription paused.
        assertEquals(IVAuthenticator.PAUSED_STATUS, statusFor("PAUSED", "paused"))
        assertEquals(IVAuthenticator.ACTIVE_STATUS, statusFor("active"))
    }

    @Test
    fun committedSearchDaoFindsStoredMediaByTitle() = runBlocking {
        val db = CoreDatabase.getInstance(RuntimeEnvironment.getApplication())
        // Positional Media constructor; only the id and title differ between the two rows.
        fun media(id: Long, title: String) = Media(id, "video", "media", title, null, null, "a class", null, null, "mp4",
            600, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null)
        db.mediaDao().insert(media(1, "Morning Yoga Flow"), media(2, "Power Cycling"))

        // Lower-case yoga finds Morning Yoga Flow, so the match ignores case and can fall
        // mid-title.
        val found = db.searchDao().findMediaMatchingSearch("yoga")

        assertEquals(listOf(1L), found.map { it.resourceId })
        assertEquals("Morning Yoga Flow", found.single().title)
    }
}
