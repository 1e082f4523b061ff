/*
 * Turns rating API responses into IVResult values. Each call awaits the API and then takes either
 * the rating from a successful response's body or an Error built from a failed response. It passes
 * that to createResult, which sets the status.
 */
package com.dorrator.sdk.ratings.repository

import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVResultStatus
import com.dorrator.sdk.ratings.api.RatingsApi
import com.dorrator.sdk.ratings.api.UserRatingRequest
import com.dorrator.sdk.ratings.entity.UserRatingResponseObj
import com.dorrator.sdk.utils.getError

class RatingRepositoryImpl(private val api: RatingsApi) : RatingRepository {
    override suspend fun createRating(userRatingRequest: UserRatingRequest): IVResult<UserRatingResponseObj> {
        val response = api.createRating(userRatingRequest)
        return if (response.isSuccessful) {
            createResult(response.body()?.userRatingResponseObj)
        } else
            createResult(
                error = response.getError()
            )
    }

    override suspend fun updateRating(userRatingRequest: UserRatingRequest, userRatingId: Int): IVResult<UserRatingResponseObj> {
        // The API takes the rating id before the request body, the reverse of this method's
        // parameter order.
        val response = api.updateRating(userRatingId, userRatingRequest)
        return if (response.isSuccessful) {
            createResult(response.body()?.userRatingResponseObj)
        } else
            createResult(
                error = response.getError()
            )
    }


    private fun createResult(
        userRatingResponseObj: UserRatingResponseObj? = null,
        error: Error? = null
    ): IVResult<UserRatingResponseObj> {
        return IVResult(
            userRatingResponseObj,
            when {
                // A successful response whose body or rating is null still yields ERROR, with a
                // null error.
                error == null && userRatingResponseObj != null -> IVResultStatus.SUCCESSFUL
                else -> IVResultStatus.ERROR
            },
            error
        )
    }
}
