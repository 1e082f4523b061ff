/*
 * Removes a downloaded media item unless the playlist view model reports it in an offline
 * playlist. In that case a dialog says it cannot be deleted.
 */
package com.dorrator.app.media.view

import com.dorrator.app.R
import com.dorrator.sdk.download.utils.DownloadDialogManager
import com.dorrator.sdk.media.entity.Media

class RemoveDownloadAction(
    private val fragment: MediaDetailFragment,
    private val media: Media
    ) {
    operator suspend fun invoke() {

        val isMediaInOfflinePlaylist = fragment.playlistViewModel.isMediaInOfflinePlaylist(media)

        if (isMediaInOfflinePlaylist) {
            DownloadDialogManager.showMediaCannotBeDeletedDialog(fragment.context!!)
        } else {
            fragment.mediaDetailViewModel.deleteMedia(media)

            // After deleting, the screen goes back only when otherMediaTitle equals the offline
            // media string exactly, since ignoreCase is false.
            if (fragment.otherMediaTitle.equals(fragment.getString(R.string.nav_offline_media), false)) {
                fragment.goBack()
            }
        }
    }
}
