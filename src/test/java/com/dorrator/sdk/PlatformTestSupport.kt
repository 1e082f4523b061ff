package com.dorrator.sdk

import android.accounts.Account
import com.dorrator.sdk.authentication.AuthenticationType
import com.dorrator.sdk.authentication.repository.AuthenticationUser
import com.dorrator.stubs.server.PlatformServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** Starts the platform stand-in once per test JVM (before the SDK reads its base URL) and sets up IVSDK against it. */
object PlatformTestSupport {
    val server: PlatformServer by lazy {
        PlatformServer("127.0.0.1", 0).also { System.setProperty("dorrator.baseUrl", it.baseUrl()) }
    }

    /** IVSDK itself is set up by the application (com.dorrator.app.TestIVApplication) before each test. */
    fun initSdk() {
        server
    }

    /** Logs in through IVAuthenticator; answers "authenticated", "invalid" or "store:<amount>". */
    fun logIn(email: String, secret: String, accountId: Int, location: String? = null): String {
        val outcome = CompletableFuture<String>()
        runBlocking {
            IVAuthenticator.authenticateUser(
                AuthenticationUser(email, secret, AuthenticationType.PASSWORD, accountId, location),
                { outcome.complete("authenticated") }, { outcome.complete("invalid") }, { outcome.complete("store:$it") }, location
            )
        }
        return outcome.get(10, TimeUnit.SECONDS)
    }

    fun accounts(): List<Account> =
        IVAuthenticator.accountManager.getAccountsByType(RuntimeEnvironment.getApplication().packageName).toList()

    fun eventually(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(check())
    }

    fun logOut() = runBlocking { IVAuthenticator.logoutUser() }
}
