/*
 * Room converters storing a playlist's id list and items as JSON text. For example, mediaIds [3,
 * 7] becomes "[3,7]" and reads back as Longs through the TypeToken, and a null list is written as
 * "null".
 */
package com.dorrator.sdk.playlist

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PlaylistTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromStringToMediaIds(value: String?): List<Long>? = gson.fromJson(value, object : TypeToken<List<Long>?>() {}.type)

    @TypeConverter
    fun fromMediaIds(value: List<Long>?): String? = gson.toJson(value)

    @TypeConverter
    fun fromStringToPlaylistItems(value: String?): PlaylistItems? = gson.fromJson(value, PlaylistItems::class.java)

    @TypeConverter
    fun fromPlaylistItems(value: PlaylistItems?): String? = gson.toJson(value)
}
