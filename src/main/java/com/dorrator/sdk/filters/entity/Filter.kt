/*
 * FilterGroup is a Room entity whose filter list lives inside its own row, while Filter is only a
 * Gson model with an id, an optional title and an optional image.
 */
package com.dorrator.sdk.filters.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorrator.sdk.base.entity.Image
import com.google.gson.annotations.SerializedName

@Entity(tableName = "filterGroup")
data class FilterGroup(
    @PrimaryKey @SerializedName("id") var id: Long,
    @SerializedName("title") var title: String?,
    @SerializedName("filters") var filters: List<Filter>?
)

data class Filter(
    @SerializedName("id") var id: Long,
    @SerializedName("title") var title: String?,
    @SerializedName("image") var image: Image?
)
