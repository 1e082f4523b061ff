/*
 * Room access to cached client accounts: a LiveData query filtered by email that re-emits when the
 * table changes, and a suspend delete that clears every row.
 */
package com.dorrator.sdk.clientaccount.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.clientaccount.entity.ClientAccount

@Dao
interface ClientAccountDao : BaseDao<ClientAccount> {
    @Query("SELECT * FROM clientAccount WHERE email = :email")
    fun getAllClientAccountsAsLiveData(email: String): LiveData<List<ClientAccount>>

    @Query("DELETE FROM clientAccount")
    suspend fun deleteAll()
}
