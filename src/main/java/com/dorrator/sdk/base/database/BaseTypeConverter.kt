/*
 * Room converters that store images, config, subscription items, and lists of filters and products
 * as JSON text through one shared Gson. Each type has a paired to-text and from-text method, and
 * Room picks a method by its parameter and return types.
 */
package com.dorrator.sdk.base.database

import androidx.room.TypeConverter
import com.dorrator.sdk.base.entity.Image
import com.dorrator.sdk.config.Config
import com.dorrator.sdk.filters.entity.Filter
import com.dorrator.sdk.product.entity.Product
import com.dorrator.sdk.user.entity.SubscriptionItems
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BaseTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromStringToImage(value: String?): Image? = gson.fromJson(value, Image::class.java)

    /**
     * Gson writes a null value as the text "null", which reads back as null.
     */
    @TypeConverter
    fun fromImage(value: Image?): String? = gson.toJson(value)

    @TypeConverter
    fun fromStringToConfig(value: String?): Config? = gson.fromJson(value, Config::class.java)

    @TypeConverter
    fun fromConfig(value: Config?): String? = gson.toJson(value)

    @TypeConverter
    fun fromStringToSubscriptionItems(value: String?): SubscriptionItems? = gson.fromJson(value, SubscriptionItems::class.java)

    @TypeConverter
    fun fromSubscriptionItems(value: SubscriptionItems?): String? = gson.toJson(value)

    /**
     * The TypeToken keeps the List element type that a class literal would lose, so elements come
     * back as Filter rather than maps.
     */
    @TypeConverter
    fun fromStringToFilterList(value: String?): List<Filter>? = gson.fromJson(value, object : TypeToken<List<Filter>?>() {}.type)

    @TypeConverter
    fun fromFilterList(value: List<Filter>?): String? = gson.toJson(value)

    @TypeConverter
    fun fromStringToProductList(value: String?): List<Product>? = gson.fromJson(value, object : TypeToken<List<Product>?>() {}.type)

    @TypeConverter
    fun fromProductList(value: List<Product>?): String? = gson.toJson(value)
}
