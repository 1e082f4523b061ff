/*
 * Lists all playlists as cards after an add-new row. Tapping add-new opens the create screen, and
 * tapping a card opens that playlist's detail by id. The list comes from the view model's
 * LiveData, refreshed after the observer is attached.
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
import com.dorrator.app.databinding.FragmentPlaylistsBinding
import com.dorrator.app.playlist.viewmodel.PlaylistViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlaylistsFragment : BaseFragment() {
    private lateinit var binding: FragmentPlaylistsBinding
    private val viewModel: PlaylistViewModel by viewModel()
    private val adapter = PlaylistsAdapter(
        { findNavController().navigate(R.id.action_playlistsFragment_to_createPlaylistFragment) },
        { findNavController().navigate(R.id.action_playlistsFragment_to_playlistDetailFragment, bundleOf("playlistId" to it.id)) }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlaylistsBinding.inflate(inflater)
        binding.isLoading = true
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpContainerView(getString(R.string.text_playlists), true)
        viewModel.playlists.observe(viewLifecycleOwner) {
            adapter.playlists = it
            // Loading clears as soon as any list is delivered.
            binding.isLoading = false
        }
        viewModel.refresh()
    }
}
