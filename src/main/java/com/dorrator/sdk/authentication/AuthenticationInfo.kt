/*
 * Gson models for authentication: the token response with snake_case JSON keys, the login type
 * choice, and the forgot-password body whose account id may be null.
 */
package com.dorrator.sdk.authentication

import com.google.gson.annotations.SerializedName

data class AuthenticationInfo(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("expires_in") val expiresIn: Long
)

enum class AuthenticationType { PASSWORD, PIN }

data class ForgotPasswordBody(
    @SerializedName("email") val email: String,
    @SerializedName("account_id") val accountId: Int?
)
