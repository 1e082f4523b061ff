/*
 * Groups the signed-in user's live streams into titled sections for display. The list is fetched
 * from the repository each time the LiveData becomes active. A fetch error goes to the shared SDK
 * error handler.
 */
package com.dorrator.live.mystreams.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrator.live.R
import com.dorrator.live.mystreams.list.MyStreamsContainerItem
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.live.entity.StreamState
import com.dorrator.sdk.live.repository.LiveRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveMyStreamsViewModel(private val liveRepository: LiveRepository) : ViewModel() {

    /** Reloads whenever it gains its first observer, so a class signed up for elsewhere shows when the tab returns. */
    val myLiveStreams = object : MutableLiveData<List<MyStreamsContainerItem>>() {
        override fun onActive() {
            // Because this runs on Dispatchers.Main, the block can assign value directly instead
            // of posting it.
            CoroutineScope(Dispatchers.Main).launch(IVSDKErrorHandler) {
                // A stream with no state is counted as scheduled, so it lands in the upcoming
                // section.
                val streams = liveRepository.getMyLiveStreams().groupBy { it.state ?: StreamState.SCHEDULED }
                // Sections always come in the order on air, upcoming, past, and mapNotNull drops
                // any state with no streams. For example, if there are only scheduled and ended
                // streams, the list has two containers: upcoming, then past.
                value = listOf(StreamState.ON_AIR to R.string.live_on_air_now, StreamState.SCHEDULED to R.string.live_upcoming,
                    StreamState.ENDED to R.string.live_past)
                    .mapNotNull { (state, title) -> streams[state]?.let { MyStreamsContainerItem(title, it) } }
            }
        }
    }
}
