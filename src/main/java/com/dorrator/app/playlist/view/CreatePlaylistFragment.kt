/*
 * Form to name and create a playlist, which may start with one media item given by id. The save
 * action in the container toolbar checks the name, creates the playlist through the view model,
 * and goes back on success.
 */
package com.dorrator.app.playlist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentCreatePlaylistBinding
import com.dorrator.app.playlist.viewmodel.PlaylistViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreatePlaylistFragment : BaseFragment() {
    private lateinit var binding: FragmentCreatePlaylistBinding
    private val viewModel: PlaylistViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreatePlaylistBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpContainerView(getString(R.string.title_create_playlist), showBack = true, showSave = true, onSaveClicked = { save() })
    }

    private fun save() {
        val title = binding.textPlaylistName.text.toString().trim()
        // A blank or whitespace-only name is refused and flagged on the field, and nothing is
        // created.
        if (title.isEmpty()) {
            binding.textPlaylistName.error = getString(R.string.lbl_playlist_name)
            return
        }
        binding.isLoading = true
        launch {
            // A missing argument or an id of 0 both become null, so the playlist is created with
            // no items.
            val mediaId = arguments?.getLong(ARG_MEDIA_ID)?.takeIf { it != 0L }
            // A null result means creation failed; the form stays open and loading is turned off
            // again.
            if (viewModel.createPlaylist(title, mediaId) != null) findNavController().popBackStack() else binding.isLoading = false
        }
    }

    companion object {
        const val ARG_MEDIA_ID = "mediaId"
    }
}
