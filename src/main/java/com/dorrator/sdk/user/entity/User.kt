/*
 * Gson models of the user payload, where User is also a Room row whose embedded details become its
 * columns, and whose nested subscriptions and device records keep their JSON field names through
 * @SerializedName.
 */
package com.dorrator.sdk.user.entity

import androidx.room.Embedded
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "user", indices = [Index(value = ["accountName"], unique = true)])
data class User(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") @Transient var id: Long = 0,
    @Embedded @SerializedName("user") var userDetails: UserDetails?,
    @SerializedName("subscriptions") var subscriptions: SubscriptionItems?
)

data class SubscriptionItems(
    @SerializedName("items") var items: List<Subscription>?
)

data class Subscription(
    @SerializedName("id") var id: Long?,
    @SerializedName("name") var name: String?,
    @SerializedName("status") var status: String?
)

data class UserDevice(
    @SerializedName("id") var id: Int?,
    @SerializedName("uuid") var uuid: String?,
    @SerializedName("notification_device_token") var notificationDeviceToken: String?,
    @SerializedName("notifications_enabled") var notificationsEnabled: Boolean?
)
