/*
 * Declares suspending operations for storing, looking up and deleting users, for registering and
 * updating a user's devices, and for checking a subscription, so callers must invoke them from a
 * coroutine.
 */
package com.dorrator.sdk.user.repository

import com.dorrator.sdk.user.api.SubscriptionResponse
import com.dorrator.sdk.user.entity.User
import com.dorrator.sdk.user.entity.UserDetails
import com.dorrator.sdk.user.entity.UserDevice

interface UserRepository {
    suspend fun createUserDevice(deviceToken: String?, notificationsEnabled: Boolean, uuid: String)

    suspend fun updateUserDevice(deviceToken: String?, notificationsEnabled: Boolean, uuid: String, deviceId: Int)

    suspend fun getUserDevices(): List<UserDevice>

    /**
     * Each lookup returns a nullable User, so callers must handle a missing result.
     */
    suspend fun getUser(): User?
    suspend fun getRandomUser(): User?
    suspend fun getUserByAccountName(accountName: String): User?
    suspend fun getUser(accessToken: String): User?

    suspend fun deleteUser(user: User)

    suspend fun deleteUser(userDetails: UserDetails)

    suspend fun checkSubscriptionForCrunch(accountId: String, accountLookupId: String, username: String, password: String, location: String): SubscriptionResponse?

    suspend fun getAllUsers(): List<User>

    suspend fun deleteAll()
}
