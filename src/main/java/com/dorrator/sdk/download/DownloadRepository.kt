/*
 * Bridges ExoPlayer's DownloadManager and the media table. Starting or removing a download writes
 * a record at once, and a manager listener writes each later state change. Every write goes
 * through save, which runs it on IO in a GlobalScope coroutine under one mutex. The requested
 * resolution is kept only in memory for each id, so records written for a download not started in
 * this process carry a null resolution.
 */
package com.dorrator.sdk.download

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.download.db.DownloadDao
import com.dorrator.sdk.media.entity.Media
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.google.android.exoplayer2.offline.Download as ExoDownload

class DownloadRepository(
    private val context: Context,
    private val downloadManager: DownloadManager,
    private val downloadDao: DownloadDao
) {
    /**
     * Keyed by the media resourceId as text, the same id used as the download request id.
     */
    private val resolutions = mutableMapOf<String, StreamResolution>()
    private val writeLock = Mutex()

    init {
        downloadManager.addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(manager: DownloadManager, download: ExoDownload, finalException: Exception?) {
                // A removal is recorded by deleteDownload; its REMOVING state must not bring the record back.
                if (download.state == ExoDownload.STATE_REMOVING) return
                // The request id was built from resourceId in downloadMedia, so toLong turns it
                // back into the row key.
                val id = download.request.id
                // Any state other than these three, such as downloading, stopped or restarting, is
                // recorded as DOWNLOADING.
                val state = when (download.state) {
                    ExoDownload.STATE_COMPLETED -> DownloadStatus.DOWNLOADED
                    ExoDownload.STATE_FAILED -> DownloadStatus.FAILED
                    ExoDownload.STATE_QUEUED -> DownloadStatus.QUEUED
                    else -> DownloadStatus.DOWNLOADING
                }
                save(id.toLong(), Download(id, state, resolutions[id], download.percentDownloaded))
            }
        })
        // Clears any manager-wide pause so that queued downloads can proceed once the repository
        // exists.
        downloadManager.resumeDownloads()
    }

    fun getDownloadedMediaAsLiveData(): LiveData<List<Media>> = downloadDao.getDownloadedMediaAsLiveData()

    fun downloadMedia(media: Media, url: String, streamResolution: StreamResolution) {
        val id = media.resourceId.toString()
        resolutions[id] = streamResolution
        // The QUEUED record is saved before the request is added, so it is queued for the lock
        // ahead of any listener update for this id.
        save(media.resourceId, Download(id, DownloadStatus.QUEUED, streamResolution, 0f))
        downloadManager.addDownload(DownloadRequest.Builder(id, Uri.parse(url)).build())
    }

    fun deleteDownload(media: Media) {
        downloadManager.removeDownload(media.resourceId.toString())
        // A null record clears the row's download column and sets isOffline to false.
        save(media.resourceId, null)
    }

    /** Writes land in call order (the lock is queued for before the first suspension), so a late "downloading" never overwrites "downloaded". */
    private fun save(id: Long, download: Download?) {
        GlobalScope.launch(Dispatchers.IO + IVSDKErrorHandler, CoroutineStart.UNDISPATCHED) {
            // isOffline is true only for a DOWNLOADED record; a FAILED record or null sets it
            // false.
            writeLock.withLock { downloadDao.updateDownload(id, download, download?.state == DownloadStatus.DOWNLOADED) }
        }
    }
}
