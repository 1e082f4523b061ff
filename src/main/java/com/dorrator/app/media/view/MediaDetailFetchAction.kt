/*
 * Fetches one media item by id and fills the detail fragment with it. Only when the item is found
 * are casting, player binding, views, lists and state observation set up, in that order.
 */
package com.dorrator.app.media.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaDetailFetchAction(
    private val fragment: MediaDetailFragment,
    private val id: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // isNotificationLaunch is nullable, so null counts as false. join() waits for the
        // main-thread job, so notification work ends before loading starts.
        if (fragment.isNotificationLaunch == true) {
            scope.launch(Dispatchers.Main) { fragment.notificationLaunchJob() }.join()
        }

        fragment.apply {
            adapter.setLoading()
            binding.isLoading = true

            val currentMedia = mediaDetailViewModel.getMedia(this@MediaDetailFetchAction.id)
            currentMedia?.let {
                observeCastConnections()
                bindPlayerToService()
                setCurrentMediaInformation(it)
                setCurrentMediaList(it, otherMediaTitle, otherMediaIds)
                loadMedia()
                observeState()
                mediaDetailViewModel.getRatingFeatureFlag(it)
            }
        }
    }
}
