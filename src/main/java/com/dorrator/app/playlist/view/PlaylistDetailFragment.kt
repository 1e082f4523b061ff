/*
 * Shows one playlist, loaded by the id in the arguments, and opens the media detail for a chosen
 * item along with the ids of all its media. The title starts generic and becomes the playlist's
 * title once it loads. If loading gives null, loading stays shown and the list stays empty.
 */
package com.dorrator.app.playlist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentPlaylistDetailBinding
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.playlist.viewmodel.PlaylistViewModel
import com.dorrator.sdk.playlist.Playlist
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlaylistDetailFragment : BaseFragment() {
    private lateinit var binding: FragmentPlaylistDetailBinding
    private val viewModel: PlaylistViewModel by viewModel()
    private val adapter = PlaylistDetailAdapter { playlist, index -> play(playlist, index) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlaylistDetailBinding.inflate(inflater)
        binding.isLoading = true
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpContainerView(getString(R.string.text_playlists), true)
        launch {
            // A missing id is looked up as 0.
            val playlist = viewModel.getPlaylist(arguments?.getLong(ARG_PLAYLIST_ID) ?: 0) ?: return@launch
            setUpContainerView(playlist.title, true)
            adapter.playlist = playlist
            binding.isLoading = false
        }
    }

    private fun play(playlist: Playlist, index: Int) {
        // This is the same list the adapter indexes, so the index it passes is in range here.
        val media = playlist.items?.media.orEmpty()
        findNavController().navigate(
            R.id.action_playlistDetailFragment_to_mediaDetailFragment,
            MediaDetailFragment.createNavBundle(media[index], media.map { it.resourceId }.toLongArray(), playlist.title, index = index)
        )
    }

    companion object {
        const val ARG_PLAYLIST_ID = "playlistId"
    }
}
