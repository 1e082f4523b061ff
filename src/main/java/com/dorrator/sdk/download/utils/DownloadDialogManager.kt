/*
 * Shows two AlertDialogs: a delete confirmation that reports to onConfirm or onCancel, and an
 * OK-only notice that the media cannot be deleted.
 */
package com.dorrator.sdk.download.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.dorrator.sdk.R

object DownloadDialogManager {

    fun showDeleteDownloadDialog(context: Context, onConfirm: () -> Unit, onCancel: () -> Unit) {
        // A back press or an outside tap also routes to onCancel, so both ways of declining reach
        // the caller.
        AlertDialog.Builder(context)
            .setTitle(R.string.sdk_delete_download_title)
            .setMessage(R.string.sdk_delete_download_message)
            .setPositiveButton(R.string.sdk_delete) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.sdk_cancel) { _, _ -> onCancel() }
            .setOnCancelListener { onCancel() }
            .show()
    }

    fun showMediaCannotBeDeletedDialog(context: Context) {
        AlertDialog.Builder(context)
            .setMessage(R.string.sdk_media_cannot_be_deleted)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
