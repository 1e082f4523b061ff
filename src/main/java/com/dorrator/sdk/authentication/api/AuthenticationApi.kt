/*
 * Retrofit endpoints for token login, token refresh and forgot password, all POST with JSON
 * bodies. They return the raw Response, so callers check the status themselves. The paths are
 * relative to the client's base URL and share the auth prefix that the token interceptor lets
 * through untouched.
 */
package com.dorrator.sdk.authentication.api

import com.dorrator.sdk.authentication.AuthenticationInfo
import com.dorrator.sdk.authentication.ForgotPasswordBody
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthenticationApi {

    @POST("api/apps/v3/auth/token")
    suspend fun authenticate(@Body body: AuthenticationRequest): Response<AuthenticationInfo>

    @POST("api/apps/v3/auth/refresh")
    suspend fun refreshToken(@Body body: RefreshTokenRequest): Response<AuthenticationInfo>

    @POST("api/apps/v3/auth/password/forgot")
    suspend fun forgotPassword(@Body body: ForgotPasswordBody): Response<ForgotPasswordResponse>
}

/**
 * type carries the auth type name in lower case, as built by the repository, for example "pin".
 */
data class AuthenticationRequest(
    @SerializedName("username") val username: String,
    @SerializedName("secret") val secret: String,
    @SerializedName("type") val type: String,
    @SerializedName("account_id") val accountId: Int?,
    @SerializedName("location") val location: String?
)

data class RefreshTokenRequest(
    @SerializedName("refresh_token") val refreshToken: String
)

data class ForgotPasswordResponse(
    @SerializedName("message") val message: String?
)
