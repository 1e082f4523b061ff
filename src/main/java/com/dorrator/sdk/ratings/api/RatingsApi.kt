/*
 * Sends a user's rating, using POST to create it or PUT on ratings/{userRatingId} to replace an
 * existing one, and returns the raw Response.
 */
package com.dorrator.sdk.ratings.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface RatingsApi {

    @POST("api/apps/v3/ratings")
    suspend fun createRating(
        @Body body: UserRatingRequest
    ): Response<UserRatingResponse>

    @PUT("api/apps/v3/ratings/{userRatingId}")
    suspend fun updateRating(
        @Path("userRatingId") id: Int?,
        @Body body: UserRatingRequest
    ): Response<UserRatingResponse>
}
