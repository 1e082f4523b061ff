/*
 * Lets Room keep a list of feature flags in one text column by turning it into a Gson JSON array
 * and back.
 */
package com.dorrator.sdk.featureflags.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class FeatureFlagConverter {

    @TypeConverter
    fun fromStringToFeatureFlagList(value: String?): List<FeatureFlag>? {
        // The TypeToken keeps the generic element type at runtime so Gson builds FeatureFlag
        // objects.
        val listType: Type = object : TypeToken<List<FeatureFlag?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromFeatureFlagList(list: List<FeatureFlag>?): String? {
        return Gson().toJson(list)
    }
}
