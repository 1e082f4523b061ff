/*
 * Gson model for the terms-of-service and privacy-policy links, either of which may be null.
 */
package com.dorrator.sdk.config

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("terms_of_service_url") var termsOfServiceUrl: String?,
    @SerializedName("privacy_policy_url") var privacyPolicyUrl: String?
)
