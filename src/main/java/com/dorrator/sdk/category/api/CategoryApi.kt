/*
 * Retrofit endpoints for categories: one returns the full list wrapped in items, and the other
 * returns one category by id wrapped in category. Both suspend and return the raw Response, so
 * callers must allow for a null body.
 */
package com.dorrator.sdk.category.api

import com.dorrator.sdk.category.entity.Category
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface CategoryApi {

    @GET("api/apps/v3/categories")
    suspend fun getCategories(): Response<CategoryListResponse>

    @GET("api/apps/v3/categories/{categoryId}")
    suspend fun getCategory(@Path("categoryId") id: Long): Response<CategoryItemResponse>
}

data class CategoryListResponse(
    @SerializedName("items") var items: List<Category>?
)

data class CategoryItemResponse(
    @SerializedName("category") var category: Category?
)
