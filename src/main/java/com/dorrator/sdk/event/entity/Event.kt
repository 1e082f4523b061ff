/*
 * Room entity and JSON payload for one analytics event.
 */
package com.dorrator.sdk.event.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "event")
data class Event(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") @Transient var id: Long = 0,
    @SerializedName("name") var name: String,
    @SerializedName("user_id") var userId: Int?,
    @SerializedName("resource_id") var resourceId: Long,
    @SerializedName("resource_type") var resourceType: String,
    @SerializedName("format") var format: String?,
    @SerializedName("resolution") var resolution: String?,
    @SerializedName("offline") var offline: Boolean?,
    @SerializedName("segment_start") var segmentStart: Long?,
    @SerializedName("segment_end") var segmentEnd: Long?,
    @SerializedName("created_at") var createdAt: Long
)

/**
 * Its bounds are copied into segmentStart and segmentEnd.
 */
data class EventLogSegment(val start: Long, val end: Long)
