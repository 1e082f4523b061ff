/*
 * Screen listing downloaded media. It observes the view model's offline list, unwraps each entry
 * into Media for the adapter, and on a tap opens the media detail with the ids of the whole list
 * so playback can move through it. Loading shows from view creation until the first list arrives,
 * and an empty list switches to the empty state.
 */
package com.dorrator.app.offline.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentOfflineMediaBinding
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.offline.viewmodel.OfflineMediaViewModel
import com.dorrator.sdk.media.entity.Media
import org.koin.androidx.viewmodel.ext.android.viewModel

class OfflineMediaFragment : BaseFragment() {
    private lateinit var binding: FragmentOfflineMediaBinding
    private val viewModel: OfflineMediaViewModel by viewModel()
    /**
     * Created with the fragment rather than with the view, so it survives view recreation and is
     * attached again in onCreateView.
     */
    private val adapter = OfflineMediaAdapter { list, index -> play(list, index) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOfflineMediaBinding.inflate(inflater)
        binding.isLoading = true
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpContainerView(getString(R.string.nav_offline_media), true)
        // Observing with the view lifecycle stops updates once the view is destroyed while the
        // fragment stays on the back stack.
        viewModel.offlineMedia(viewLifecycleOwner).observe(viewLifecycleOwner) { list ->
            adapter.media = list.map { it.toMedia() }
            binding.isLoading = false
            binding.isEmpty = list.isEmpty()
        }
    }

    private fun play(media: List<Media>, index: Int) {
        // The tapped media and its index travel with the ids of the whole list. For example,
        // tapping the third of five items sends that media, five ids and index 2.
        findNavController().navigate(
            R.id.action_offlineMediaFragment_to_mediaDetailFragment,
            MediaDetailFragment.createNavBundle(media[index], media.map { it.resourceId }.toLongArray(), getString(R.string.nav_offline_media), index = index)
        )
    }
}
