/*
 * Retrofit call for feature flag status, identified by the Account-ID header. Paging defaults to
 * page 0 of size 10, and callers read the raw Response for its success state.
 */
package com.dorrator.sdk.featureflags.api

import com.dorrator.sdk.featureflags.entity.FeatureFlag
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface FeatureFlagsApi {
    @GET("/api/apps/v3/features/status")
    suspend fun getFeatureFlagsStatus(
        @Header("Account-ID") accountId: String,
        @Query("page_number") pageNumber: Int = 0,
        @Query("page_size") pageSize: Int = 10
    ): Response<List<FeatureFlag>>
}
