package com.dorrator.sdk

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.util.Log

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData

import com.dorrator.sdk.authentication.AuthenticationInfo
import com.dorrator.sdk.authentication.ForgotPasswordBody
import com.dorrator.sdk.authentication.manager.UserAccountManager
import com.dorrator.sdk.authentication.repository.AuthenticationRepository
import com.dorrator.sdk.authentication.repository.AuthenticationUser
import com.dorrator.sdk.clientaccount.entity.ClientAccount
import com.dorrator.sdk.clientaccount.repository.ClientAccountRepository
import com.dorrator.sdk.user.entity.SubscriptionItems
import com.dorrator.sdk.user.entity.User
import com.dorrator.sdk.user.entity.UserDetails
import com.dorrator.sdk.user.manager.UserManager
import com.dorrator.sdk.user.repository.UserRepository

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Dependencies resolve from the SDK's own Koin instance, not the global one, so IVSDK must be set
 * up before any member here is used.
 */
object IVAuthenticator : KoinComponent {
    override fun getKoin(): Koin {
        return IVSDK.getKoin()
    }

    const val ACTIVE_STATUS = "ACTIVE"
    const val PAUSED_STATUS = "PAUSED"

    private lateinit var authenticationRepository: AuthenticationRepository
    private lateinit var clientAccountRepository: ClientAccountRepository
    private lateinit var userRepository: UserRepository
    private lateinit var _accountType: String
    private lateinit var userAccountManager: UserAccountManager
    private lateinit var userManager: UserManager
    private lateinit var _accountManager: AccountManager

    val accountManager: AccountManager
        get() {
            return _accountManager
        }

    /*
    * Gives Account Type to the Specific Project.
    */
    val accountType
        get() = _accountType

    /**
     * This must run before any other call, because every lateinit field and accountType throw
     * until it has run.
     */
    fun initIVAuthenticator(application: Application, packageName: String) {
        injectDependencies()
        _accountType = packageName
    }

    private fun injectDependencies() {
        authenticationRepository = get()
        clientAccountRepository = get()
        userRepository = get()
        userAccountManager = get()
        userManager = get()
        _accountManager = get()
    }

    /*
    *  Authenticate user from the server and saved account relevant data to the database.
    */

    suspend fun authenticateUser(
        user: AuthenticationUser,
        onAuthenticated: () -> Unit,
        onInvalidCredentials: () -> Unit,
        onErrorForCrunch: (Float) -> Unit,
        location: String?

    ) {
        // The call suspends only for the token request. On success fetchUser runs in a separately
        // launched coroutine, so this returns before any callback fires. A success with null data
        // fires no callback at all.
        authenticationRepository.authenticate(
            user = user
        ).let {
            if (it.isSuccessful) {
                it.data?.let { authInfo ->
                    GlobalScope.launch(IVSDKErrorHandler) {
                        fetchUser(
                            authInfo,
                            onAuthenticated,
                            onInvalidCredentials,
                            onErrorForCrunch,
                            location,
                            user
                        )
                    }
                }
            } else {
                onInvalidCredentials()
            }
        }
    }

    /*
     @Notes first try with the database to get subscriptions data, on failure use the persisted user's subscriptions.
    */
    suspend fun fetchUserStatus() {
        // Any exception from the lookup falls back to the cached subscription items. A null user
        // from the lookup neither updates the status nor uses the fallback.
        kotlin.runCatching {
            userRepository.getUser()?.let {
                it.subscriptions.let {
                    calculateUserStatus(it)
                }
            }
        }.onFailure {
            calculateUserStatus(userManager.currentUserSubscriptionItems)
        }

    }

    /*
    * Fetching the user from the server based on Access Token and creating the account.
    * @Note
    * Users from the listed locations without subscriptions
    * are checked with the Crunchyroll subscription service.
    */

    @VisibleForTesting
    internal suspend fun fetchUser(
        authInfo: AuthenticationInfo,
        onAuthenticated: () -> Unit,
        onInvalidCredentials: () -> Unit,
        onErrorForCrunch: (Float) -> Unit,
        location: String?,
        user: AuthenticationUser
    ) {
        userRepository.getUser(
            accessToken = authInfo.accessToken
        )?.also {
            it.userDetails?.let { userDetails ->
                userAccountManager.createAccount(
                    username = userDetails.generateAccountName(),
                    accessToken = authInfo.accessToken,
                    refreshToken = authInfo.refreshToken,
                    createdAt = authInfo.createdAt,
                    expiresIn = authInfo.expiresIn
                )
                Log.e("User's Location----", "" + userDetails.pos_location)
                val pos_location = userDetails.pos_location
                // The extra subscription check applies only when a location was passed in and the
                // server's pos_location is one of these codes. The match is exact and
                // case-sensitive, so "US" is not matched.
                if (!location.isNullOrEmpty() && pos_location in listOf(
                        "us",
                        "ca",
                        "aus",
                        "au",
                        "usa",
                        "can"
                    )
                ) {
                    // A null subscriptions object counts as empty here, so such users go to the
                    // external check too. Records are stored once the check authenticates the
                    // user, and the account made above goes again when it refuses the login.
                    if (it.subscriptions?.items.isNullOrEmpty()) {
                        user.location = pos_location
                        checkSubscription(
                            user,
                            { setUserRecords(it, authInfo); onAuthenticated() },
                            onErrorForCrunch,
                            { userAccountManager.deleteAccount(userDetails.generateAccountName()); onInvalidCredentials() }
                        )
                    } else {
                        setUserRecords(it, authInfo)
                        onAuthenticated()
                    }
                } else {
                    setUserRecords(it, authInfo)
                    onAuthenticated()
                }
            } ?: onInvalidCredentials()
        } ?: onInvalidCredentials()
    }

    /**
     * The status is calculated before the user and token are stored, so the status reflects the
     * new user's subscriptions.
     */
    fun setUserRecords(user: User, authInfo: AuthenticationInfo) {
        calculateUserStatus(user.subscriptions)
        userManager.currentUser = user.userDetails
        userManager.currentUserToken = authInfo.accessToken
    }

    @VisibleForTesting()
    internal suspend fun checkSubscription(
        user: AuthenticationUser, onAuthenticated: () -> Unit,
        onErrorForCrunch: (Float) -> Unit, onInvalidCredentials: () -> Unit
    ) {
        // The account id is turned into text by concatenation, so a null id is sent as the text
        // "null". location gets the same treatment through toString.
        val subscription = userRepository.checkSubscriptionForCrunch(
            accountId = "" + user.accountId,
            accountLookupId = "pos",
            username = user.email,
            password = user.secret,
            location = user.location.toString()
        )
        if (subscription == null) {
            onInvalidCredentials()
        } else {
            val items = subscription.items
            if (items.isNullOrEmpty()) {
                onInvalidCredentials()
            } else {
                val prices = items[0].prices
                if (prices.isNullOrEmpty()) {
                    onInvalidCredentials()
                } else {
                    // Only the first price of the first item is read.
                    val recuring_amount = prices[0].recurring_amount
                    // Only an amount of exactly 0 or exactly 199 reaches a callback. A null
                    // amount, or any other amount such as 99, returns without calling any
                    // callback.
                    if (recuring_amount != null) {
                        if (recuring_amount == 0f) {
                            onAuthenticated()
                        }
                        if (recuring_amount == 199f) {
                            onErrorForCrunch(recuring_amount)
                        }
                    }
                }
            }
        }
    }

    /*
    * 1. Get all user accounts.
    * 2. Check with selected account.
    * 3. If not found take a random persisted user.
    * 4. If not even present then handle negative case.
    */

    suspend fun verifyIfUserIsLoggedIn(): Boolean {
        val persistedUsers = userRepository.getAllUsers()
        persistedUsers.let {
            //if users present then proceed further, otherwise return false
            if (it.isNullOrEmpty()) {
                return false
            }
            //check if user already selected
            var persistedUser: UserDetails? = null
            var subscription: SubscriptionItems? = null
            // An unset selected account name ends the check as not logged in, even when persisted
            // users exist. An empty name skips the lookup and goes straight to the random
            // fallback.
            val selectedAccountName = userManager.selectedAccountName ?: return false
            if (selectedAccountName.isNotEmpty()) {
                userRepository.getUserByAccountName(selectedAccountName).let {
                    persistedUser = it?.userDetails
                    subscription = it?.subscriptions
                }
            }
            //try to get another user randomly
            if (persistedUser == null) {
                // A system account whose database record is missing is removed, so the two stores
                // do not stay out of step.
                if (!selectedAccountName.isNullOrEmpty() && userAccountManager.accountExists(selectedAccountName)) {
                    //Delete account if this is not null or empty
                    userAccountManager.deleteAccount(selectedAccountName)
                }
                userRepository.getRandomUser().let {
                    persistedUser = it?.userDetails
                    subscription = it?.subscriptions
                }
            }
            ///setting currently selected user
            persistedUser?.let {
                // The user is accepted only if a matching system account still exists. The
                // double-bang throws if the stored accountName is null.
                if (userAccountManager.accountExists(it.accountName!!)) {
                    userManager.currentUser = persistedUser
                    userManager.currentUserSubscriptionItems = subscription
                    return true
                }
            }
            // A database user with no system account is treated as invalid and removed. A failure
            // during deletion is swallowed, so the steps below still clear the current user.
            persistedUser?.let {
                try {
                    //delete this user as it is invalid user from database
                    userRepository.deleteUser(it)
                } catch (t: Exception) {
                    // deletion failures are ignored
                }

            }
            //Deleting invalid state and fetching another user
            userManager.currentUser = null
            userManager.currentUserSubscriptionItems = null
            // This runs again so the remaining persisted users are tried. Each pass deletes one
            // invalid user, so it ends when the list is empty or a valid user is found.
            return verifyIfUserIsLoggedIn()
        }
    }






    fun getAllClientAccountsAsLiveData(email: String): LiveData<List<ClientAccount>> =
        clientAccountRepository.getAllClientAccountsAsLiveData(email)

    suspend fun getClientAccounts(email: String): List<ClientAccount> =
        clientAccountRepository.getAllClientAccounts(email)

    suspend fun forgotPassword(
        user: ForgotPasswordBody,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        authenticationRepository.forgotPassword(
            user
        ).let {
            // Any non-null response counts as success, whatever its content.
            if (it!=null){
                onSuccess()
            }
            else{
                onError()
            }
        }
    }



    /**
     * The old refresh token is stored again with the new access token. A failed or empty response
     * leaves the account credentials unchanged.
     */
    suspend fun refreshToken(account: Account) {
        userAccountManager.getRefreshToken(account)
            .let { refreshToken ->
                val response = authenticationRepository.refreshToken(refreshToken)
                if (response.isSuccessful) {
                    response.data?.let {
                        userAccountManager.updateAccountCredentials(
                            username = account.name,
                            accessToken = it.accessToken,
                            refreshToken = refreshToken,
                            createdAt = it.createdAt,
                            expiresIn = it.expiresIn,
                        )
                    }
                }
            }
    }

    fun isTokenExpired(account: Account): Boolean =
        userAccountManager.isTokenExpired(account)

    val currentUserToken get() = userManager.currentUserToken

    val currentUser get() = userManager.currentUser

    fun getCurrentUserStatus() = userManager.currentUserStatus

    /**
     * The status is PAUSED only when every item is paused, with a case-insensitive match. For
     * example, 3 of 3 paused gives PAUSED and 2 of 3 gives ACTIVE. An empty list gives ACTIVE. Null subscriptions or null items leave the previous status
     * unchanged.
     */
    private fun calculateUserStatus(subscription: SubscriptionItems?) {
        subscription.let {
            it?.let {
                it.items.let {
                    it?.let {
                        val totalItems = it.size
                        var pausedItems = 0
                        it.map {
                            if (it.status.equals(PAUSED_STATUS, true)) {
                                pausedItems++
                            }
                        }
                        if (totalItems > 0 && pausedItems == totalItems) {
                            userManager.currentUserStatus = PAUSED_STATUS
                        } else {
                            userManager.currentUserStatus = ACTIVE_STATUS
                        }
                    }

                }
            }

        }

    }

    /**
     * System accounts are deleted first, and then the database and in-memory user state are
     * cleared.
     */
    suspend fun logoutUser() {
        userAccountManager.deleteAllAccounts()
        accountManager.accounts.let {
            it.onEach {
                print(it)
            }
        }
        userRepository.deleteAll()
        userManager.logoutUser()
    }
}
