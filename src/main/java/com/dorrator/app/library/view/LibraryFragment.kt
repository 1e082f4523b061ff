/*
 * Shows the library screen: a horizontal carousel of recently viewed media, plus four entries for
 * downloads, favorites, history and playlists. The carousel is filled from the view model's
 * recently viewed LiveData, and each emission replaces the adapter's whole list. The ratings
 * preference and the offline flag are each read once, when the view is created. Every tap is
 * turned into a Navigation-component action. Recently viewed and history share one media-list
 * destination that is set up through a bundle, while the other entries navigate by action id
 * alone.
 */
package com.dorrator.app.library.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dorrator.app.MainActivity
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentLibraryBinding
import com.dorrator.app.home.view.adapter.CarouselMediaAdapter
import com.dorrator.app.library.viewmodel.LibraryViewModel
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.media.viewmodel.MediaListViewModel
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.utils.isNetworkAvailable
import org.koin.androidx.viewmodel.ext.android.viewModel

class LibraryFragment : BaseFragment() {
    lateinit var binding: FragmentLibraryBinding
    private val viewModel: LibraryViewModel by viewModel()

    /**
     * Created once per fragment instance and attached to the new RecyclerView each time
     * onViewCreated runs; tapping an item opens that media's detail screen.
     */
    private val carouselMediaAdapter = CarouselMediaAdapter {
        navigateToMediaDetail(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container; the lateinit binding must be set here before
        // onViewCreated reads it.
        binding = FragmentLibraryBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recentlyViewed.rowRecyclerView.adapter = carouselMediaAdapter
        binding.recentlyViewed.rowTitle.text =
            getString(R.string.svod_title_recently_viewed)

        // The spinner stays visible until the first LiveData emission hides it, while the more
        // button is shown at once.
        binding.recentlyViewed.progressBar.visibility = View.VISIBLE
        binding.recentlyViewed.moreBtn.visibility = View.VISIBLE

        val sharedPref = context?.getSharedPreferences(
            getContext()?.getString(R.string.preference_file_key),
            Context.MODE_PRIVATE
        )

        // Falls back to false when the key is absent; it is null if the fragment has no context.
        val ratingsEnabled = sharedPref?.getBoolean("rating", false)

        setUpContainerView(getString(R.string.app_name))

        // Bound to viewLifecycleOwner so updates stop when the view is destroyed; the ratings flag
        // is set on the adapter before the media list is assigned.
        viewModel.lastTwentyRecentlyViewedMedia.observe(
            viewLifecycleOwner
        ) {
            carouselMediaAdapter.ratingsEnabled = ratingsEnabled!!
            carouselMediaAdapter.media = it
            binding.recentlyViewed.progressBar.visibility = View.GONE
        }


        binding.itemDownloads.title = getString(R.string.text_downloads)
        binding.itemFavorites.title = getString(R.string.text_favorites)
        binding.itemHistory.title = getString(R.string.text_history)
        binding.itemPlaylists.title = getString(R.string.text_playlists)

        context?.let {
            // Evaluated only here, so the offline flag reflects connectivity at the moment the
            // view was created.
            binding.isOffline = !isNetworkAvailable(it)
        }

        binding.recentlyViewed.moreBtn.setOnClickListener {
            navigateToAllRecentlyViewed()
        }

        binding.itemDownloads.root.setOnClickListener {
            navigateToDownloads()
        }

        binding.itemFavorites.root.setOnClickListener {
            navigateToFavorites()
        }

        binding.itemHistory.root.setOnClickListener {
            navigateToHistory()
        }

        binding.itemPlaylists.root.setOnClickListener {
            navigateToPlaylists()
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).checkUserStatus()
    }

    private fun navigateToMediaDetail(media: Media) {
        findNavController()
            .navigate(
                R.id.action_libraryFragment_to_mediaDetailFragment,
                MediaDetailFragment.createNavBundle(media)
            )
    }

    private fun navigateToAllRecentlyViewed() {
        navigateToMediaList(
            view = MediaListViewModel.MediaView.RECENTLY_VIEWED,
            title = getString(R.string.svod_title_recently_viewed)
        )
    }

    private fun navigateToDownloads() {
        findNavController().navigate(R.id.action_libraryFragment_to_offlineMediaFragment)
    }

    private fun navigateToFavorites() {
        findNavController().navigate(R.id.action_libraryFragment_to_favoritesFragment)
    }

    private fun navigateToPlaylists() {
        findNavController().navigate(R.id.action_libraryFragment_to_playlistsFragment)
    }

    private fun navigateToHistory() {
        // History supplies an empty-state message and image, whereas recently viewed keeps the
        // defaults of an empty string and -1.
        navigateToMediaList(
            view = MediaListViewModel.MediaView.HISTORY,
            title = getString(R.string.nav_viewing_history),
            emptyMessage = getString(R.string.text_no_history),
            emptyImage = R.drawable.ic_clock_history_gray
        )
    }

    /**
     * Packs the arguments under the keys title, viewType, emptyMessage and emptyImage. The view is
     * sent as its ordinal Int, so the value depends on the declaration order of the MediaView
     * entries. For example, HISTORY sends its ordinal with the clock drawable id, while
     * RECENTLY_VIEWED sends its own ordinal with "" and -1.
     */
    private fun navigateToMediaList(
        view: MediaListViewModel.MediaView,
        title: String,
        emptyMessage: String = "",
        emptyImage: Int = -1
    ) {
        findNavController().navigate(
            R.id.action_libraryFragment_to_basicMediaListFragment,
            bundleOf(
                "title" to title,
                "viewType" to view.ordinal,
                "emptyMessage" to emptyMessage,
                "emptyImage" to emptyImage
            )
        )
    }

}
