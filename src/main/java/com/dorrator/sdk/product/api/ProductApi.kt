/*
 * Retrofit interface of suspend GET calls for product lists, one product's details and its related
 * products. Each call returns the raw Response, so callers must check the HTTP status and body
 * themselves. Paging goes through the page_number and per_page query parameters, which default to
 * the first page. The four list calls differ only in their list path segment, and all fix
 * content_type=product in the URL.
 */
package com.dorrator.sdk.product.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductApi {

    @GET("api/apps/v3/lists/featured?content_type=product")
    suspend fun getFeaturedProducts(
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<ProductListResponse>

    @GET("api/apps/v3/lists/recent?content_type=product")
    suspend fun getRecentProducts(
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<ProductListResponse>

    @GET("api/apps/v3/lists/popular?content_type=product")
    suspend fun getPopularProducts(
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<ProductListResponse>

    @GET("api/apps/v3/lists/favorites?content_type=product")
    suspend fun getFavoriteProducts(
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<ProductListResponse>

    @GET("api/apps/v3/products/{productId}")
    suspend fun getProductDetails(
        @Path("productId") id: Long?,
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<ProductItemResponse>

    /**
     * Unlike the other calls, this one defaults to 10 items per page.
     */
    @GET("api/apps/v3/products/{productId}/related")
    suspend fun getRelatedProducts(
        @Path("productId") id: Long,
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 10
    ): Response<ProductListResponse>
}
