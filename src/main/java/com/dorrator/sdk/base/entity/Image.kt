/*
 * Pairs an optional thumbnail string and original image string; either is null when absent from
 * the JSON.
 */
package com.dorrator.sdk.base.entity

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("thumbnail") var thumbnail: String?,
    @SerializedName("original") var original: String?
)
