/*
 * Declares suspending create and update calls for a user rating, each answering with an IVResult
 * that wraps the saved rating.
 */
package com.dorrator.sdk.ratings.repository

import com.dorrator.sdk.IVResult
import com.dorrator.sdk.ratings.api.UserRatingRequest
import com.dorrator.sdk.ratings.entity.UserRatingResponseObj

interface RatingRepository {

    suspend fun createRating(userRatingRequest: UserRatingRequest): IVResult<UserRatingResponseObj>

    suspend fun updateRating(userRatingRequest: UserRatingRequest, userRatingId: Int): IVResult<UserRatingResponseObj>

}
