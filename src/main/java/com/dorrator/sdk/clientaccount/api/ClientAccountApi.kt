/*
 * A single Retrofit GET that looks up client accounts by an email sent as a query parameter; the
 * list arrives under items and may be null.
 */
package com.dorrator.sdk.clientaccount.api

import com.dorrator.sdk.clientaccount.entity.ClientAccount
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ClientAccountApi {

    @GET("api/apps/v3/client_accounts")
    suspend fun getClientAccounts(@Query("email") email: String): Response<ClientAccountListResponse>
}

data class ClientAccountListResponse(
    @SerializedName("items") val items: List<ClientAccount>?
)
