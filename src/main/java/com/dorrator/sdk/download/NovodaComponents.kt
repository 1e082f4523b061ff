/*
 * Small implementations of Novoda download-manager interfaces: a silent logger and a
 * Logcat-forwarding wrapper, a storage permission check, file deletion, a main-thread callback
 * executor, a plain URL downloader, and a factory for the storage root. Each class stands alone
 * and holds no shared state.
 */
package com.dorrator.sdk.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.novoda.downloadmanager.FileDownloader
import com.novoda.downloadmanager.FileOperator
import com.novoda.downloadmanager.Logger
import com.novoda.downloadmanager.StoragePermissions
import com.novoda.downloadmanager.StorageRoot
import java.io.File
import java.net.URL
import java.util.concurrent.Executor

class EmptyLogger : Logger {
    override fun log(message: String) {}
}

/**
 * Writes each message to Logcat under the DownloadManager tag, then forwards it to the wrapped
 * logger.
 */
class ViewableLogger(private val logger: Logger) : Logger {
    override fun log(message: String) {
        Log.d("DownloadManager", message)
        logger.log(message)
    }
}

class AcceptAllStoragePermissions : StoragePermissions {
    override fun canAccessExternalStorage() = true
}

class DownloadFileOperator : FileOperator {
    override fun delete(file: File) = file.delete()
}

/**
 * Posts each command to the main looper, so callbacks run on the UI thread after the current
 * message finishes.
 */
class MainThreadExecutor : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}

class UrlFileDownloader : FileDownloader {
    /**
     * Copies the whole response stream into the target file and closes both streams; an I/O error
     * propagates to the caller, and the partly written file is left in place.
     */
    override fun download(url: String, target: File) {
        URL(url).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
    }
}

class DownloadManagerFactory {
    /**
     * Uses a downloads folder under the app-specific external files directory, or under internal
     * files when that returns null; 50 and 10 are passed to StorageRoot as given.
     */
    fun getStorageRoot(context: Context): StorageRoot =
        StorageRoot(File(context.getExternalFilesDir(null) ?: context.filesDir, "downloads").path, 50, 10)
}
