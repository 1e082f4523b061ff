/*
 * Account authenticator for the app's accounts, plus the bound service that hands its binder to
 * the system. getAuthToken returns only the token already stored for the account and type, with no
 * network call. The other operations return null and do nothing here.
 */
package com.dorrator.sdk.authentication.authenticator

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.dorrator.sdk.IVSDK

/**
 * Falls back to the SDK's application when no context is passed; the service passes itself.
 */
class UserAccountAuthenticator(private val context: Context = IVSDK.application) : AbstractAccountAuthenticator(context) {

    override fun getAuthToken(response: AccountAuthenticatorResponse?, account: Account, authTokenType: String?, options: Bundle?): Bundle =
        Bundle().apply {
            putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            // If no token is stored for this type, the bundle carries a null token.
            putString(AccountManager.KEY_AUTHTOKEN, AccountManager.get(context).peekAuthToken(account, authTokenType))
        }

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? = null

    override fun addAccount(response: AccountAuthenticatorResponse?, accountType: String?, authTokenType: String?,
                            requiredFeatures: Array<out String>?, options: Bundle?): Bundle? = null

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? = null

    override fun getAuthTokenLabel(authTokenType: String?): String? = null

    override fun updateCredentials(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle? = null

    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle? = null
}

class UserAccountAuthenticatorService : Service() {
    /**
     * Each bind creates a new authenticator.
     */
    override fun onBind(intent: Intent?): IBinder? = UserAccountAuthenticator(this).iBinder
}
