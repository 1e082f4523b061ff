/*
 * Retrofit endpoints for media. Five list endpoints differ only in the list name, each fixes
 * content_type=media and pages by page_number and per_page, defaulting to page 1 of 100. Two more
 * endpoints fetch details and related media for one item, and a POST reports viewing progress.
 * List responses carry PageInfo and items, while single responses wrap one media object.
 */
package com.dorrator.sdk.media.api

import com.dorrator.sdk.base.entity.PageInfo
import com.dorrator.sdk.media.entity.Media
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MediaApi {

    @GET("api/apps/v3/lists/featured?content_type=media")
    suspend fun getFeaturedMedia(
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<MediaListResponse>

    @GET("api/apps/v3/lists/popular?content_type=media")
    suspend fun getPopularMedia(
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<MediaListResponse>

    @GET("api/apps/v3/lists/recent?content_type=media")
    suspend fun getRecentMedia(
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<MediaListResponse>

    @GET("api/apps/v3/lists/recently_viewed?content_type=media")
    suspend fun getRecentlyViewedMedia(
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<MediaListResponse>

    @GET("api/apps/v3/lists/favorites?content_type=media")
    suspend fun getFavoriteMedia(
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<MediaListResponse>

    @GET("api/apps/v3/media/{mediaId}")
    suspend fun getMediaDetails(@Path("mediaId") id: Long): Response<MediaItemResponse>

    /**
     * Related media defaults to 10 per page rather than 100.
     */
    @GET("api/apps/v3/media/{mediaId}/related")
    suspend fun getRelatedMedia(
        @Path("mediaId") id: Long,
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 10
    ): Response<MediaListResponse>

    /**
     * The body carries a type string plus an optional timestamp and percentage, and the response
     * wraps a media object.
     */
    @POST("api/apps/v3/media/{mediaId}/viewing")
    suspend fun setViewingInfo(@Path("mediaId") id: Long, @Body body: ViewingInfoRequest): Response<MediaItemResponse>
}

/**
 * pageInfo places this page in the whole list; for example, page 2 at 100 per page with a total of
 * 250 holds items 101 to 200.
 */
data class MediaListResponse(
    @SerializedName("page_info") var pageInfo: PageInfo?,
    @SerializedName("items") var items: List<Media>?
)

data class MediaItemResponse(
    @SerializedName("media") var media: Media?
)

data class ViewingInfoRequest(
    @SerializedName("type") val type: String,
    @SerializedName("timestamp") val timestamp: Int?,
    @SerializedName("percentage") val percentage: Double?
)
