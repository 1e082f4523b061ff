/*
 * Keeps user credentials in the Android AccountManager under an account type equal to the app's
 * package name. The access token is stored as the auth token of that type. The refresh token,
 * creation time and lifetime are user-data strings that isTokenExpired reads back. Creating an
 * account also makes it the selected account in UserManager. An update sets the current user token
 * only when that account is already selected.
 */
package com.dorrator.sdk.authentication.manager

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.os.Bundle
import com.dorrator.sdk.user.manager.UserManager

class UserAccountManager(
    private val application: Application,
    private val accountManager: AccountManager,
    private val userManager: UserManager
) {
    /**
     * The same package name is the auth token type, which the interceptor and authenticator read
     * tokens with.
     */
    private val accountType: String
        get() = application.packageName

    fun getAccount(name: String): Account? = accountManager.getAccountsByType(accountType).firstOrNull { it.name == name }

    fun accountExists(name: String): Boolean = getAccount(name) != null

    fun createAccount(username: String, accessToken: String, refreshToken: String, createdAt: Long, expiresIn: Long) {
        // An existing account is reused, so logging in again overwrites its credentials instead of
        // adding a second account.
        val account = getAccount(username) ?: Account(username, accountType).also {
            accountManager.addAccountExplicitly(it, null, Bundle())
        }
        setCredentials(account, accessToken, refreshToken, createdAt, expiresIn)
        userManager.selectedAccountName = username
    }

    fun updateAccountCredentials(username: String, accessToken: String, refreshToken: String, createdAt: Long, expiresIn: Long) {
        val account = getAccount(username) ?: return
        setCredentials(account, accessToken, refreshToken, createdAt, expiresIn)
        // An update for an account that is not selected changes only the stored credentials.
        if (userManager.selectedAccountName == username) userManager.currentUserToken = accessToken
    }

    private fun setCredentials(account: Account, accessToken: String, refreshToken: String, createdAt: Long, expiresIn: Long) {
        accountManager.setAuthToken(account, accountType, accessToken)
        accountManager.setUserData(account, KEY_REFRESH_TOKEN, refreshToken)
        accountManager.setUserData(account, KEY_CREATED_AT, createdAt.toString())
        accountManager.setUserData(account, KEY_EXPIRES_IN, expiresIn.toString())
    }

    /**
     * A missing refresh token comes back as an empty string.
     */
    fun getRefreshToken(account: Account): String = accountManager.getUserData(account, KEY_REFRESH_TOKEN) ?: ""

    fun isTokenExpired(account: Account): Boolean {
        // Missing or unparsable values count as expired, which makes the interceptor refresh.
        val createdAt = accountManager.getUserData(account, KEY_CREATED_AT)?.toLongOrNull() ?: return true
        val expiresIn = accountManager.getUserData(account, KEY_EXPIRES_IN)?.toLongOrNull() ?: return true
        // Compares in seconds, and >= counts the boundary as expired: with createdAt 1000 and
        // expiresIn 3600, the token is expired from second 4600.
        return System.currentTimeMillis() / 1000 >= createdAt + expiresIn
    }

    fun deleteAccount(name: String) {
        // An unknown name does nothing.
        getAccount(name)?.let { accountManager.removeAccountExplicitly(it) }
    }

    fun deleteAllAccounts() {
        accountManager.getAccountsByType(accountType).forEach { accountManager.removeAccountExplicitly(it) }
    }

    private companion object {
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val KEY_CREATED_AT = "created_at"
        const val KEY_EXPIRES_IN = "expires_in"
    }
}
