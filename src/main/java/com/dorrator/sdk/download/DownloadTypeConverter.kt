/*
 * Room converters that store a Download as Gson JSON text and a StreamResolution as its enum name.
 */
package com.dorrator.sdk.download

import androidx.room.TypeConverter
import com.google.gson.Gson

class DownloadTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromStringToDownload(value: String?): Download? = gson.fromJson(value, Download::class.java)

    @TypeConverter
    fun fromDownload(value: Download?): String? = gson.toJson(value)

    @TypeConverter
    fun getResolution(value: String?): StreamResolution? = value?.let { StreamResolution.valueOf(it) }

    @TypeConverter
    fun fromResolution(value: StreamResolution?): String? = value?.name
}
