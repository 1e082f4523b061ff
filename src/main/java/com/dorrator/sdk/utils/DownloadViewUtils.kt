/*
 * Reflects download state on a toggle button: one helper sets the checked state and label for a
 * single download, and the other shows a group's progress.
 */
package com.dorrator.sdk.utils

import android.widget.CompoundButton
import com.dorrator.sdk.R
import com.dorrator.sdk.download.Download
import com.dorrator.sdk.download.DownloadStatus
import com.dorrator.sdk.download.GroupDownloadStatus

fun updateDownloadView(view: CompoundButton, download: Download) {
    // Checked while queued, downloading or downloaded. The exhaustive when makes any new status
    // fail to compile until it gets a label.
    view.isChecked = download.state != DownloadStatus.UNAVAILABLE && download.state != DownloadStatus.FAILED
    view.text = view.context.getString(
        when (download.state) {
            DownloadStatus.DOWNLOADED -> R.string.sdk_download_downloaded
            DownloadStatus.QUEUED, DownloadStatus.DOWNLOADING -> R.string.sdk_download_downloading
            DownloadStatus.FAILED -> R.string.sdk_download_failed
            DownloadStatus.UNAVAILABLE -> R.string.sdk_download
        }
    )
}

fun CompoundButton.updateDownloadText(status: GroupDownloadStatus) {
    // With 3 of 5 downloaded, the progress string gets 3 and 5; 5 of 5, or 0 of 0, gives the
    // downloaded label.
    text = if (status.downloaded >= status.total) context.getString(R.string.sdk_download_downloaded)
    else context.getString(R.string.sdk_download_progress, status.downloaded, status.total)
}
