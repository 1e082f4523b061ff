/*
 * Retrofit search endpoint that sends the text as the q query parameter, and the Gson shape of its
 * answer: matching media, products and playlists, where each list may be null.
 */
package com.dorrator.sdk.search

import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.product.entity.Product
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {

    @GET("api/apps/v3/search")
    suspend fun search(@Query("q") query: String): Response<SearchResult>
}

data class SearchResult(
    @SerializedName("media") var media: List<Media>?,
    @SerializedName("products") var products: List<Product>?,
    @SerializedName("playlists") var playlists: List<Playlist>?
)
