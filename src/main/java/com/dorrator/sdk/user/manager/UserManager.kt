/*
 * Keeps the signed-in session in one preferences file. Every property read or write goes straight
 * to a string key and nothing is cached in memory; structured values are turned to and from JSON
 * with Gson. logoutUser ends the session by wiping that file and both local account tables.
 */
package com.dorrator.sdk.user.manager

import com.dorrator.sdk.clientaccount.db.ClientAccountDao
import com.dorrator.sdk.user.db.UserDao
import com.dorrator.sdk.user.entity.SubscriptionItems
import com.dorrator.sdk.user.entity.UserDetails
import com.dorrator.sdk.utils.SharedPreferencesManager
import com.google.gson.Gson

class UserManager(
    private val preferences: SharedPreferencesManager,
    private val userDao: UserDao,
    private val clientAccountDao: ClientAccountDao
) {
    private val gson = Gson()

    var selectedAccountName: String?
        get() = preferences.getString(SELECTED_ACCOUNT_NAME)
        set(value) = preferences.putString(SELECTED_ACCOUNT_NAME, value)

    /**
     * An unset key gives null from Gson. Assigning null writes a null string, which removes the
     * key.
     */
    var currentUser: UserDetails?
        get() = gson.fromJson(preferences.getString(CURRENT_USER), UserDetails::class.java)
        set(value) = preferences.putString(CURRENT_USER, value?.let { gson.toJson(it) })

    var currentUserSubscriptionItems: SubscriptionItems?
        get() = gson.fromJson(preferences.getString(CURRENT_SUBSCRIPTIONS), SubscriptionItems::class.java)
        set(value) = preferences.putString(CURRENT_SUBSCRIPTIONS, value?.let { gson.toJson(it) })

    var currentUserToken: String?
        get() = preferences.getString(CURRENT_TOKEN)
        set(value) = preferences.putString(CURRENT_TOKEN, value)

    var currentUserStatus: String?
        get() = preferences.getString(CURRENT_STATUS)
        set(value) = preferences.putString(CURRENT_STATUS, value)

    suspend fun logoutUser() {
        // Clears the whole preferences file, not only the keys below, before the tables are
        // emptied.
        preferences.clear()
        userDao.deleteAll()
        clientAccountDao.deleteAll()
    }

    /**
     * Stored key names: changing one leaves values saved under the old name unread.
     */
    private companion object {
        const val SELECTED_ACCOUNT_NAME = "selected_account_name"
        const val CURRENT_USER = "current_user"
        const val CURRENT_SUBSCRIPTIONS = "current_user_subscriptions"
        const val CURRENT_TOKEN = "current_user_token"
        const val CURRENT_STATUS = "current_user_status"
    }
}
