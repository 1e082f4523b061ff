/*
 * Wraps a UserRating so that Gson serializes it under a top-level "rating" key.
 */
package com.dorrator.sdk.ratings.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.ratings.entity.UserRating

data class UserRatingRequest (
    @SerializedName("rating")
    var userRating: UserRating? = null
)
