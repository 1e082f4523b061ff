/*
 * Gson target for a rating reply, which reads the object under the "rating" key.
 */
package com.dorrator.sdk.ratings.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.ratings.entity.UserRatingResponseObj

data class UserRatingResponse (
    @SerializedName("rating")
    var userRatingResponseObj: UserRatingResponseObj? = null
)
