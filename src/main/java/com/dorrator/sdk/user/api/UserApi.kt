/*
 * Declares the Retrofit suspend endpoints for the current user, that user's devices and the store
 * subscription check. Each call returns the raw Response, so callers check the status and body
 * themselves.
 */
package com.dorrator.sdk.user.api

import com.dorrator.sdk.user.entity.User

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {

    @GET("api/apps/v3/user")
    suspend fun getUser(@Query("timestamp") timestamp: Long?): Response<User>
    /**
     * Same user endpoint, but the caller supplies the Authorization header; a null timestamp
     * leaves the query parameter out.
     */
    @GET("api/apps/v3/user")
    suspend fun getUser(
        @Header("Authorization") bearerToken: String,
        @Query("timestamp") timestamp: Long?
    ): Response<User>

    @POST("api/apps/v3/user/devices")
    suspend fun createUserDevice(@Body body: DeviceTokenRequest): Response<SingleDeviceResponse>

    @GET("api/apps/v3/user/devices")
    suspend fun getUserDevices(): Response<MultipleDeviceResponse>

    /**
     * Retrofit rejects a null path value, so id must be set before calling.
     */
    @PATCH("api/apps/v3/user/devices/{deviceId}")
    suspend fun updateUserDevice(
        @Path("deviceId") id: Int?,
        @Body body: DeviceTokenRequest
    ): Response<SingleDeviceResponse>


    @POST("api/apps/v3/store/{storeId}/subscriptions")
    suspend fun checkSubscriptionForCrunch(
        @Path("storeId") storeId: String,
        @Body subscriptionRequest: SubscriptionRequest
    ): Response<SubscriptionResponse>?
}
