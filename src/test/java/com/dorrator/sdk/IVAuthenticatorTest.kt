/*
 * Checks IVAuthenticator login, token refresh, user status and the stored-login check against the
 * local test server. logIn reports the callback reached as the strings authenticated, invalid or
 * store:<amount>. tearDown restores the server's token lifetime and clears storeMembershipAmount
 * before logging out, because both live on in the same JVM for later tests.
 */
package com.dorrator.sdk

import com.dorrator.sdk.PlatformTestSupport.accounts
import com.dorrator.sdk.PlatformTestSupport.logIn
import com.dorrator.sdk.PlatformTestSupport.server
import com.dorrator.sdk.user.manager.UserManager
import com.dorrator.stubs.server.PlatformServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IVAuthenticatorTest {

    @Before
    fun setUp() = PlatformTestSupport.initSdk()

    @After
    fun tearDown() {
        server.tokenLifetime = 7200
        PlatformServer.storeMembershipAmount = null
        PlatformTestSupport.logOut()
    }

    @Test
    fun logIn_storesAccountAndUser_andRefusesAWrongPassword() {
        assertEquals("invalid", logIn("ana@example.com", "wrong", 101))
        // A refused login leaves no account in AccountManager.
        assertTrue(accounts().isEmpty())

        assertEquals("authenticated", logIn("ana@example.com", "secret1", 101))
        // The account name combines the app label, the email and the account id in brackets.
        assertEquals(listOf("Dorrator Fitness - ana@example.com (101)"), accounts().map { it.name })
        assertEquals("ana@example.com", IVAuthenticator.currentUser?.email)
        assertEquals(listOf("ana@example.com"), runBlocking { IVSDK.userRepository.getAllUsers() }.map { it.userDetails?.email })
        assertTrue(runBlocking { IVAuthenticator.verifyIfUserIsLoggedIn() })
    }

    @Test
    fun expiredToken_isRefreshedBeforeTheNextCall() {
        // Tokens issued from here on live 2 s, so after sleeping 2.1 s the stored token counts as
        // expired.
        server.tokenLifetime = 2
        logIn("ana@example.com", "secret1", 101)
        val account = accounts().single()
        val oldToken = IVAuthenticator.currentUserToken
        Thread.sleep(2100)
        assertTrue(IVAuthenticator.isTokenExpired(account))
        // Restored before the next call, so the refreshed token gets 7200 s and is not expired at
        // once.
        server.tokenLifetime = 7200

        // The user call has to refresh first: afterwards the token is no longer expired and
        // differs from the old one.
        assertEquals("ana@example.com", runBlocking { IVSDK.userRepository.getUser() }?.userDetails?.email)
        assertFalse(IVAuthenticator.isTokenExpired(account))
        assertNotEquals(oldToken, IVAuthenticator.currentUserToken)
    }

    @Test
    fun userStatus_isPausedOnlyWhenEverySubscriptionIsPaused() {
        logIn("ben@example.com", "secret2", 101)
        assertEquals(IVAuthenticator.PAUSED_STATUS, IVAuthenticator.getCurrentUserStatus())
        PlatformTestSupport.logOut()
        logIn("ana@example.com", "secret1", 101)
        assertEquals(IVAuthenticator.ACTIVE_STATUS, IVAuthenticator.getCurrentUserStatus())
    }

    @Test
    fun logIn_withoutSubscriptions_fromAListedLocation_asksTheStore() {
        // This user has no subscriptions and logs in from location us; with no store membership on
        // offer, the login is refused.
        assertEquals("invalid", logIn("cal@example.com", "secret3", 201, "us"))
        // A zero-priced membership lets the login through, while a priced one is reported through
        // the store callback as store:199.0, the Float amount as Kotlin prints it.
        PlatformServer.storeMembershipAmount = 0f
        assertEquals("authenticated", logIn("cal@example.com", "secret3", 201, "us"))
        assertEquals("cal@example.com", IVAuthenticator.currentUser?.email)
        PlatformServer.storeMembershipAmount = 199f
        assertEquals("store:199.0", logIn("cal@example.com", "secret3", 201, "us"))
    }

    @Test
    fun loginCheck_fallsBackToAStoredUser_andDropsUsersWithoutAnAccount() {
        logIn("ana@example.com", "secret1", 101)
        // Clearing the selected account name makes the check fall back to the user kept in the
        // local database.
        IVSDK.getKoin().get<UserManager>().selectedAccountName = ""
        assertTrue(runBlocking { IVAuthenticator.verifyIfUserIsLoggedIn() })
        assertEquals("ana@example.com", IVAuthenticator.currentUser?.email)

        // Once the account is removed, the check fails and the stored user is deleted too.
        IVAuthenticator.accountManager.removeAccountExplicitly(accounts().single())
        assertFalse(runBlocking { IVAuthenticator.verifyIfUserIsLoggedIn() })
        assertTrue(runBlocking { IVSDK.userRepository.getAllUsers() }.isEmpty())
    }
}
