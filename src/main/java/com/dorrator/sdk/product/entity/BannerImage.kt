/*
 * Gson wrapper for the images object, holding only its banner image.
 */
package com.dorrator.sdk.product.entity

import com.dorrator.sdk.base.entity.Image
import com.google.gson.annotations.SerializedName

data class BannerImage(
    @SerializedName("banner_image") var bannerImage: Image?
)
