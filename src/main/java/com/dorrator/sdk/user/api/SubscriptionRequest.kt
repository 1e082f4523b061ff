/*
 * Request body for the store subscription check, with each field written under its listed JSON
 * key.
 */
package com.dorrator.sdk.user.api

import com.google.gson.annotations.SerializedName

data class SubscriptionRequest(
    @SerializedName("src_system")
    val src_system: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("location")
    val location: String
)
