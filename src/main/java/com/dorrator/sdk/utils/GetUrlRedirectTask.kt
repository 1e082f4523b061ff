/*
 * Resolves where a URL redirects to, one request at a time on a single background thread, and
 * hands the answer to a callback on the main thread.
 */
package com.dorrator.sdk.utils

import android.os.Handler
import android.os.Looper
import com.dorrator.sdk.IVAuthenticator
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

object GetUrlRedirectTask {
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun start(url: String?, onResult: (String) -> Unit) {
        executor.execute {
            // Redirects are not followed, so the first response's Location is read, and a relative
            // one is resolved against url. Any failure, a null url included, falls back to url, or
            // to an empty string when url is null.
            val result = runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.instanceFollowRedirects = false
                connection.setRequestProperty("Authorization", "Bearer ${IVAuthenticator.currentUserToken}")
                try {
                    connection.getHeaderField("Location")?.let { URL(URL(url), it).toString() } ?: url
                } finally {
                    connection.disconnect()
                }
            }.getOrNull() ?: url ?: ""
            mainHandler.post { onResult(result) }
        }
    }
}
