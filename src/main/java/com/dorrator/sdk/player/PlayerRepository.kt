/*
 * Sends a HEAD request on the IO dispatcher and returns the URL of the request behind the final
 * response, which is the last hop after any followed redirects. Null or empty input returns ""
 * without a request.
 */
package com.dorrator.sdk.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class PlayerRepository(private val okHttpClient: OkHttpClient) {

    suspend fun getPlaybackUrl(mediaUrl: String?): String = withContext(Dispatchers.IO) {
        if (mediaUrl.isNullOrEmpty()) return@withContext ""
        okHttpClient.newCall(Request.Builder().url(mediaUrl).head().build()).execute().use {
            it.request().url().toString()
        }
    }
}
