/*
 * Shows search results for the query passed in the fragment arguments. It flags loading, attaches
 * a SearchAdapter, asks SearchViewModel for results and observes them, then clears loading and
 * hands the sections to the adapter. The adapter's click callbacks send media, products and
 * playlists to their detail screens through the navigation graph.
 */
package com.dorrator.app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentSearchBinding
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.product.view.ProductDetailFragment
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.product.entity.Product
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : BaseFragment() {

    /**
     * ARG_SEARCH_QUERY is the key callers must use when putting the query into the arguments
     * bundle read in onViewCreated.
     */
    companion object {
        /**
         * Argument key holding the search query to run when the fragment is shown.
         */
        const val ARG_SEARCH_QUERY = "searchQuery"
    }

    /**
     * Set in onCreateView; reading it before that throws.
     */
    lateinit var binding : FragmentSearchBinding
    private val searchViewModel: SearchViewModel by viewModel()
    /**
     * The callbacks are positional: media, product, playlist, and a fourth one that does nothing.
     */
    private val adapter = SearchAdapter(
            { navigateToMedia(it) },
            { navigateToProduct(it) },
            { navigateToPlaylist(it) },
            { }
    )

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a query no results are requested, so isLoading keeps the true value set below.
        val query = arguments?.getString(ARG_SEARCH_QUERY)
        setUpContainerView(query, true)
        binding.isLoading = true
        binding.recyclerView.adapter = adapter
        if (query != null) {
            val results = searchViewModel.getSearchResults(query)
            // Observing with viewLifecycleOwner stops updates when the view is destroyed, even if
            // the fragment stays alive.
            results.observe(viewLifecycleOwner, Observer { sections ->
                binding.isLoading = false
                adapter.setSections(sections)
            })
        }
    }

    private fun navigateToMedia(media: Media) {
        findNavController().navigate(
                R.id.action_searchFragment_to_mediaDetailFragment,
                MediaDetailFragment.createNavBundle(media)
        )
    }

    private fun navigateToProduct(product: Product) {

        findNavController().navigate(
                R.id.action_searchFragment_to_productDetailFragment,
                ProductDetailFragment.createNavBundle(product)
        )
    }

    /**
     * The "playlistId" key must match the argument name the playlist destination reads.
     */
    private fun navigateToPlaylist(playlist: Playlist) {
        findNavController().navigate(
                R.id.action_searchFragment_to_playlistDetailFragment,
                bundleOf("playlistId" to playlist.id)
        )
    }
}
