/*
 * OkHttp interceptor that adds a bearer token to outgoing requests. Requests that already carry
 * Authorization, or whose path is under the auth endpoints, pass unchanged. Otherwise it uses the
 * selected account's token, refreshing it first if expired. If that yields nothing, it falls back
 * to the stored current user token, and with neither it sends the request without one.
 */
package com.dorrator.sdk.authentication

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import com.dorrator.sdk.IVAuthenticator
import com.dorrator.sdk.authentication.manager.UserAccountManager
import com.dorrator.sdk.user.manager.UserManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationTokenInterceptor(
    private val application: Application,
    private val userManager: UserManager,
    private val userAccountManager: UserAccountManager,
    private val accountManager: AccountManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Skipping the auth paths keeps token and refresh calls from being sent with a token or
        // triggering a refresh themselves.
        if (request.header("Authorization") != null || request.url().encodedPath().startsWith("/api/apps/v3/auth/")) {
            return chain.proceed(request)
        }
        val account = userManager.selectedAccountName?.let { userAccountManager.getAccount(it) }
        val token = account?.let { currentToken(it) } ?: userManager.currentUserToken ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }

    /**
     * Synchronized makes concurrent requests check expiry and refresh one at a time.
     */
    @Synchronized
    private fun currentToken(account: Account): String? {
        // runBlocking holds this OkHttp thread until the refresh returns.
        if (userAccountManager.isTokenExpired(account)) runBlocking { IVAuthenticator.refreshToken(account) }
        // The token type is the package name, the same type UserAccountManager stores tokens
        // under.
        return accountManager.peekAuthToken(account, application.packageName)
    }
}
