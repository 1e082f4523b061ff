/*
 * Joins the user API with the local user table. Users fetched from the server are completed and
 * saved before being returned, lookups and deletes use only the table, and device and subscription
 * calls use only the API.
 */
package com.dorrator.sdk.user.repository

import com.dorrator.sdk.user.api.DeviceTokenRequest
import com.dorrator.sdk.user.api.SubscriptionRequest
import com.dorrator.sdk.user.api.SubscriptionResponse
import com.dorrator.sdk.user.api.UserApi
import com.dorrator.sdk.user.db.UserDao
import com.dorrator.sdk.user.entity.User
import com.dorrator.sdk.user.entity.UserDetails
import com.dorrator.sdk.user.entity.UserDevice

class UserRepositoryImpl(private val userApi: UserApi, private val userDao: UserDao) : UserRepository {

    override suspend fun createUserDevice(deviceToken: String?, notificationsEnabled: Boolean, uuid: String) {
        userApi.createUserDevice(DeviceTokenRequest(deviceToken, notificationsEnabled, uuid))
    }

    override suspend fun updateUserDevice(deviceToken: String?, notificationsEnabled: Boolean, uuid: String, deviceId: Int) {
        userApi.updateUserDevice(deviceId, DeviceTokenRequest(deviceToken, notificationsEnabled, uuid))
    }

    /**
     * A failed response (null body) or a body without items both give an empty list.
     */
    override suspend fun getUserDevices(): List<UserDevice> = userApi.getUserDevices().body()?.items ?: listOf()

    override suspend fun getUser(): User? = store(userApi.getUser(System.currentTimeMillis()).body())

    override suspend fun getRandomUser(): User? = userDao.getRandomUser()

    override suspend fun getUserByAccountName(accountName: String): User? = userDao.getUserByAccountName(accountName)

    /**
     * Same as the other getUser, but sends the given token as a Bearer Authorization header.
     */
    override suspend fun getUser(accessToken: String): User? =
        store(userApi.getUser("Bearer $accessToken", System.currentTimeMillis()).body())

    /**
     * A null body writes nothing and returns null. Otherwise the account name is generated before
     * insert, so the unique accountName column is filled, and the same mutated object is returned.
     */
    private suspend fun store(user: User?): User? = user?.also {
        it.userDetails?.generateAccountName()
        userDao.insert(it)
    }

    override suspend fun deleteUser(user: User) = userDao.delete(user)

    /**
     * A null userId matches no row, since SQL never finds a column equal to NULL.
     */
    override suspend fun deleteUser(userDetails: UserDetails) = userDao.deleteByUserId(userDetails.userId)

    override suspend fun checkSubscriptionForCrunch(
        accountId: String, accountLookupId: String, username: String, password: String, location: String
    ): SubscriptionResponse? = userApi.checkSubscriptionForCrunch(
        accountId, SubscriptionRequest(accountLookupId, username, password, location)
    )?.body()

    override suspend fun getAllUsers(): List<User> = userDao.getAllUsers()

    override suspend fun deleteAll() = userDao.deleteAll()
}
