/*
 * Retrofit endpoints for favorites: list them, add one and remove one. Add and remove both send an
 * id and a type in the body and get back an optional message.
 */
package com.dorrator.sdk.favorites.api

import com.dorrator.sdk.favorites.entity.Favorite
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST

interface FavoriteApi {

    @GET("api/apps/v3/favorites")
    suspend fun getFavorites(): Response<FavoriteListResponse>

    @POST("api/apps/v3/favorites")
    suspend fun addFavorite(@Body request: FavoriteRequest): Response<FavoriteMessageResponse>

    @HTTP(method = "DELETE", path = "api/apps/v3/favorites", hasBody = true)
    suspend fun deleteFavorite(@Body request: FavoriteRequest): Response<FavoriteMessageResponse>
}

data class FavoriteRequest(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: String
)

data class FavoriteListResponse(
    @SerializedName("items") val items: List<Favorite>?
)

data class FavoriteMessageResponse(
    @SerializedName("message") val message: String?
)
