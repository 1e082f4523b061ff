/*
 * Gson shapes for device registration. The request carries a possibly null notification token, the
 * notifications switch and a uuid, and the responses wrap one device or a list of them.
 */
package com.dorrator.sdk.user.api

import com.dorrator.sdk.user.entity.UserDevice
import com.google.gson.annotations.SerializedName

data class DeviceTokenRequest(
    @SerializedName("notification_device_token") val token: String?,
    @SerializedName("notifications_enabled") val notificationsEnabled: Boolean,
    @SerializedName("uuid") val uuid: String
)

data class SingleDeviceResponse(
    @SerializedName("device") val device: UserDevice?
)

data class MultipleDeviceResponse(
    @SerializedName("items") val items: List<UserDevice>?
)
