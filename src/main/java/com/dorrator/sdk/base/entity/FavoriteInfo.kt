/*
 * Records when an item was favorited, read from the JSON favorited_at field and null when that
 * field is missing.
 */
package com.dorrator.sdk.base.entity

import com.google.gson.annotations.SerializedName

data class FavoriteInfo(
    @SerializedName("favorited_at") var favoritedAt: Long?
)
