/*
 * Shows a list of media chosen by an int view type from the fragment arguments, observing the
 * injected MediaListViewModel's LiveData for that type. onViewCreated binds the adapter, sets the
 * toolbar and starts observing in that order, so the adapter exists before any data arrives. Each
 * non-null emission replaces the adapter contents and the cached list, clears the loading state,
 * and shows an empty message and image when the list is empty. Tapping an item opens the detail
 * screen with the ids of the whole list and a title derived from the view type.
 */
package com.dorrator.app.media.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import coil.api.load
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentBasicMediaListBinding
import com.dorrator.app.media.view.adapter.basic.BasicMediaAdapter
import com.dorrator.app.media.viewmodel.MediaListViewModel
import com.dorrator.sdk.media.entity.Media
import org.koin.android.ext.android.inject

/**
 * Fragment that shows a list of media.
 */
class BasicMediaListFragment : BaseFragment() {

    /**
     * List view model
     */
    private val viewModel: MediaListViewModel by inject()

    /**
     * Adapter for media lists
     */
    lateinit var adapter: BasicMediaAdapter

    /**
     * Set from ARG_VIEW_TYPE in setMedia; if the fragment has no arguments it stays null and
     * nothing is observed.
     */
    private var viewType: Int? = null

    lateinit var binding: FragmentBasicMediaListBinding

    /**
     * Latest list from the view model, kept so that a tap can pass the ids of every shown item to
     * the detail screen.
     */
    private var otherMedia: List<Media> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBasicMediaListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        setToolbar()
        setMedia()
    }

    private fun initView() {
        adapter = BasicMediaAdapter(::navigateToMediaDetailFragment)
        binding.apply {
            recyclerView.adapter = adapter
            // Loading stays true until the first non-null list reaches the observer.
            isLoading = true
        }
    }

    private fun setMedia() {
        val prefs = context?.getSharedPreferences(getContext()?.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        // Ratings default to false when the key is absent from the preference file.
        val ratingsEnabled = prefs?.getBoolean("rating", false)
        viewType = arguments?.getInt(ARG_VIEW_TYPE)
        viewType?.let {
            viewModel.getMedia(it).observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    adapter.setMedia(it)
                    adapter.setRatingsEnabled(ratingsEnabled!!)
                    otherMedia = it
                    binding.isLoading = false
                    binding.isEmpty = it.isEmpty()
                    if (it.isEmpty()) {
                        binding.emptyMessageTextview.text =
                            arguments?.getString(ARG_EMPTY_MESSAGE, getString(R.string.text_no_content))
                        arguments?.getInt(ARG_EMPTY_IMAGE)?.let {
                            binding.emptyImageview.load(it)
                        }
                    }
                }
            })
        }
    }

    private fun setToolbar() {
        arguments?.getString(ARG_TITLE)?.let {
            setUpContainerView(it, true, false, false, false, false, false, null, null, null, false)
        }
    }

    private fun navigateToMediaDetailFragment(media: Media) {
        // Maps the int argument to a MediaView. The four known views get fixed titles, and any
        // other value, or no view type, falls back to the title argument.
        val viewType = viewType?.let { viewModel.getViewType(viewType = it) }
        val title = when (viewType) {
            MediaListViewModel.MediaView.DOWNLOADS -> getString(R.string.nav_offline_media)
            MediaListViewModel.MediaView.RECENTLY_VIEWED -> getString(R.string.nav_recently_viewed)
            MediaListViewModel.MediaView.FAVORITES -> getString(R.string.svod_title_my_favorites)
            MediaListViewModel.MediaView.HISTORY -> getString(R.string.nav_viewing_history)
            else -> arguments?.getString(ARG_TITLE)
        }
        // Counts only non-document items, so a tapped document gives -1.
        val index = otherMedia.filter { !it.isDocument }.indexOf(media)
        findNavController().navigate(
            R.id.action_basicMediaListFragment_to_mediaDetailFragment, MediaDetailFragment.createNavBundle(
                media, otherMedia.map { it.resourceId }.toLongArray(), title, index = index)
        )
    }

    companion object {
        const val ARG_VIEW_TYPE = "viewType"
        const val ARG_TITLE = "title"
        const val ARG_EMPTY_MESSAGE = "emptyMessage"
        const val ARG_EMPTY_IMAGE = "emptyImage"
    }
}
