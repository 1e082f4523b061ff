/*
 * Handles a submitted rating. It shows loading, then creates a rating when no rating id is given
 * or updates the existing one, and removes the current media from local storage. A second
 * coroutine waits for that job, pauses four seconds and then fetches the rating feature flag
 * again.
 */
package com.dorrator.app.media.view

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RatingSubmitHandler(private val fragment: MediaDetailFragment) :
    (Long, String, Int, String, Int?) -> Unit {
    override fun invoke(mediaId: Long, type: String, rating: Int, text: String, ratingId: Int?) {
        fragment.apply {
            binding.isLoading = true

            val updateJob = launch {
                if (ratingId == null) {
                    mediaDetailViewModel.createRating(mediaId, type, rating, text)
                } else {
                    mediaDetailViewModel.updateRating(mediaId, type, rating, text, ratingId)
                }
                mediaDetailViewModel.removeMediaFromLocalStorage(currentMedia!!)
            }

            launch {
                // Wait for the update job to complete.
                updateJob.join()

                delay(4000)
                currentMedia?.let { media ->
                    media.resourceId?.let { resourceId ->
                        mediaDetailViewModel.run {
                            // The media is fetched again by its resourceId, not by the submitted
                            // mediaId.
                            getRatingFeatureFlag(getMedia(resourceId)!!)
                        }
                    }
                }
            }
        }
    }

}
