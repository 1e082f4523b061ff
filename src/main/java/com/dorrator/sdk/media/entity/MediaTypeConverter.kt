/*
 * Pairs of Room @TypeConverter methods turn each nested Media value into JSON text for its column
 * and parse it back, all through one Gson instance per converter object. Each to-text method has a
 * matching from-text method, and the two must stay in step or stored rows stop reading back.
 */
package com.dorrator.sdk.media.entity

import androidx.room.TypeConverter
import com.dorrator.sdk.ratings.entity.Rating
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MediaTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromStringToMediaViewingInfo(value: String?): MediaViewingInfo? = gson.fromJson(value, MediaViewingInfo::class.java)

    /**
     * Gson writes a null value as the text "null", which reads back as null through fromJson.
     */
    @TypeConverter
    fun fromMediaViewingInfo(value: MediaViewingInfo?): String? = gson.toJson(value)

    /**
     * List types need a TypeToken because a plain class literal loses the element type to erasure.
     * Without it, Gson would build maps instead of MediaInstance objects.
     */
    @TypeConverter
    fun fromStringToMediaInstanceList(value: String?): List<MediaInstance>? =
        gson.fromJson(value, object : TypeToken<List<MediaInstance>?>() {}.type)

    @TypeConverter
    fun fromMediaInstanceList(value: List<MediaInstance>?): String? = gson.toJson(value)

    @TypeConverter
    fun fromStringToRating(value: String?): Rating? = gson.fromJson(value, Rating::class.java)

    @TypeConverter
    fun fromRating(value: Rating?): String? = gson.toJson(value)

    @TypeConverter
    fun fromStringToMediaStreamInfo(value: String?): MediaStreamInfo? = gson.fromJson(value, MediaStreamInfo::class.java)

    @TypeConverter
    fun fromMediaStreamInfo(value: MediaStreamInfo?): String? = gson.toJson(value)

    @TypeConverter
    fun fromStringToAssociatedMediaList(value: String?): List<AssociatedMedia>? =
        gson.fromJson(value, object : TypeToken<List<AssociatedMedia>?>() {}.type)

    @TypeConverter
    fun fromAssociatedMediaList(value: List<AssociatedMedia>?): String? = gson.toJson(value)

    @TypeConverter
    fun fromStringToAssociatedProductList(value: String?): List<AssociatedProduct>? =
        gson.fromJson(value, object : TypeToken<List<AssociatedProduct>?>() {}.type)

    @TypeConverter
    fun fromAssociatedProductList(value: List<AssociatedProduct>?): String? = gson.toJson(value)

    @TypeConverter
    fun fromStringToLiveStreamData(value: String?): LiveStreamData? = gson.fromJson(value, LiveStreamData::class.java)

    @TypeConverter
    fun fromLiveStreamData(value: LiveStreamData?): String? = gson.toJson(value)
}
