/*
 * Maps the user details JSON onto nullable mutable fields, so any absent key stays null.
 * generateAccountName derives and stores accountName from three other fields.
 */
package com.dorrator.sdk.user.entity

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.config.Config

data class UserDetails(
    @SerializedName("id")
    var userId: Int?,
    @SerializedName("first_name")
    var firstName: String?,
    @SerializedName("last_name")
    var lastName: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("company")
    var company: String?,
    @SerializedName("account_id")
    var accountId: Int?,
    @SerializedName("account_name")
    var accountName: String?,
    @SerializedName("disabled")
    var disabled: Boolean?,
    @SerializedName("disable_streaming")
    var disableStreaming: Boolean?,
    @SerializedName("disable_downloads")
    var disableDownloads: Boolean?,
    @SerializedName("isTvod")
    var isTvod: Boolean?,
    @SerializedName("isSvod")
    var isSvod: Boolean?,
    @SerializedName("config")
    var config: Config?,
    @SerializedName("pos_location")
    var pos_location: String?
) {


    /**
     * Overwrites accountName and returns it. Null parts print as "null": company "Shop", email
     * null and accountId 7 give "Shop - null (7)".
     */
    fun generateAccountName(): String {
        accountName = "$company - $email ($accountId)"
        return accountName!!
    }
}
