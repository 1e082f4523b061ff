/*
 * Lets the user choose which playlists hold one media item, passed by id in the arguments. The
 * check boxes start from the playlists already holding it and edit the adapter's chosen set.
 * Saving hands that set to the view model, which adds or removes the media for each playlist, and
 * the screen closes afterwards.
 */
package com.dorrator.app.playlist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentAddToPlaylistBinding
import com.dorrator.app.playlist.viewmodel.PlaylistViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddToPlaylistFragment : BaseFragment() {
    private lateinit var binding: FragmentAddToPlaylistBinding
    private val viewModel: PlaylistViewModel by viewModel()
    /**
     * A missing argument reads as 0.
     */
    private val mediaId get() = arguments?.getLong(ARG_MEDIA_ID) ?: 0L
    /**
     * Lazy because the arguments must be readable before mediaId is taken. A non-null mediaId
     * makes the adapter show check boxes, and the add-new row opens the create screen with the
     * same id so the new playlist can start with this media.
     */
    private val adapter by lazy {
        PlaylistsAdapter({
            findNavController().navigate(R.id.action_addToPlaylistFragment_to_createPlaylistFragment, bundleOf(CreatePlaylistFragment.ARG_MEDIA_ID to mediaId))
        }, mediaId = mediaId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddToPlaylistBinding.inflate(inflater)
        binding.isLoading = true
        binding.recyclerView.adapter = adapter
        binding.save.setOnClickListener { save() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpContainerView(getString(R.string.title_add_to_playlist), true)
        // The adapter's setter pre-checks only playlists it sees for the first time, so later list
        // updates do not undo the user's ticks.
        viewModel.playlists.observe(viewLifecycleOwner) {
            adapter.playlists = it
            binding.isLoading = false
        }
        // Refresh is requested after the observer is attached, so the refreshed list arrives
        // through it.
        viewModel.refresh()
    }

    private fun save() {
        binding.isLoading = true
        launch {
            // Runs every add and remove to the end before the back stack is popped.
            viewModel.setMediaPlaylists(mediaId, adapter.chosen)
            findNavController().popBackStack()
        }
    }

    companion object {
        const val ARG_MEDIA_ID = "mediaId"
    }
}
