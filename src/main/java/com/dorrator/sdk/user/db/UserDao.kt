/*
 * Room access to the user table: on top of BaseDao's shared operations it lists every row, picks
 * one at random, finds one by account name and deletes by user id or wholesale.
 */
package com.dorrator.sdk.user.db

import androidx.room.Dao
import androidx.room.Query
import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.user.entity.User

@Dao
interface UserDao : BaseDao<User> {
    @Query("SELECT * FROM user")
    suspend fun getAllUsers(): List<User>

    @Query("SELECT * FROM user ORDER BY RANDOM() LIMIT 1")
    suspend fun getRandomUser(): User?

    @Query("SELECT * FROM user WHERE accountName = :accountName")
    suspend fun getUserByAccountName(accountName: String): User?

    @Query("DELETE FROM user WHERE userId = :userId")
    suspend fun deleteByUserId(userId: Int?)

    @Query("DELETE FROM user")
    suspend fun deleteAll()
}
