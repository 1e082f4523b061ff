/*
 * Room converters storing a product's embedded media, favorite info and banner image as JSON text
 * through one Gson instance. The media list needs a TypeToken to keep its element type, and each
 * embedded Media is written with its Gson field names, nested objects included.
 */
package com.dorrator.sdk.product.entity

import androidx.room.TypeConverter
import com.dorrator.sdk.base.entity.FavoriteInfo
import com.dorrator.sdk.media.entity.Media
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ProductTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromStringToMediaList(value: String?): List<Media>? = gson.fromJson(value, object : TypeToken<List<Media>?>() {}.type)

    @TypeConverter
    fun fromMediaList(value: List<Media>?): String? = gson.toJson(value)

    @TypeConverter
    fun fromStringToFavoriteInfo(value: String?): FavoriteInfo? = gson.fromJson(value, FavoriteInfo::class.java)

    @TypeConverter
    fun fromFavoriteInfo(value: FavoriteInfo?): String? = gson.toJson(value)

    @TypeConverter
    fun fromStringToBannerImage(value: String?): BannerImage? = gson.fromJson(value, BannerImage::class.java)

    @TypeConverter
    fun fromBannerImage(value: BannerImage?): String? = gson.toJson(value)
}
