/*
 * Retrofit endpoints for filter groups and for media matching a set of filters. Filter ids travel
 * as one query value, and media results are paged by page_number and per_page, which default to
 * page 1 of 100.
 */
package com.dorrator.sdk.filters.api

import com.dorrator.sdk.filters.entity.FilterGroup
import com.dorrator.sdk.media.api.MediaListResponse
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FilterApi {

    @GET("api/apps/v3/filters")
    suspend fun getFilters(): Response<FilterListResponse>

    @GET("api/apps/v3/filters/media")
    suspend fun getFilteredMedia(
        @Query("filter_ids") filterIds: String,
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<MediaListResponse>
}

data class FilterListResponse(
    @SerializedName("items") var items: List<FilterGroup>?
)
