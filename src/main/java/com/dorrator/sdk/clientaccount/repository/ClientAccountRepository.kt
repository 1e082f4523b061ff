/*
 * Fetches client accounts for an email, tags each one with that email, caches them in Room, and
 * exposes the cached rows as LiveData.
 */
package com.dorrator.sdk.clientaccount.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.clientaccount.api.ClientAccountApi
import com.dorrator.sdk.clientaccount.db.ClientAccountDao
import com.dorrator.sdk.clientaccount.entity.ClientAccount

class ClientAccountRepository(private val clientAccountApi: ClientAccountApi, private val clientAccountDao: ClientAccountDao) {

    /**
     * The block first waits for one network fetch and then mirrors the Room query. If the fetch
     * throws, the block ends before emitSource, so nothing is emitted and the error goes to
     * IVSDKErrorHandler.
     */
    fun getAllClientAccountsAsLiveData(email: String): LiveData<List<ClientAccount>> = liveData(IVSDKErrorHandler) {
        getAllClientAccounts(email)
        emitSource(clientAccountDao.getAllClientAccountsAsLiveData(email))
    }

    suspend fun getAllClientAccounts(email: String): List<ClientAccount> {
        val accounts = clientAccountApi.getClientAccounts(email).body()?.items ?: listOf()
        // The email is overwritten locally so that the Room query filtered by this email finds
        // these rows, whatever value the server sent.
        accounts.forEach { it.email = email }
        clientAccountDao.insertAll(accounts)
        return accounts
    }
}
