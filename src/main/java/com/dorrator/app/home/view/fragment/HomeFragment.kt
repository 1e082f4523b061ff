/*
 * Runs the home screen: it shows a sectioned list, registers this device with the home view model,
 * and on every resume reloads the list's sections, saves feature flags and adds an offline-media
 * section. The adapter is created in onAttach, which runs before onCreateView, so
 * setUpRecyclerView can attach it there. Sections from refreshAll and from the offline LiveData
 * both pass through the same sectionObserver into the adapter. The adapter's click callbacks lead
 * to the private navigate methods, which open other screens through the nav controller.
 */
package com.dorrator.app.home.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.dorrator.app.MainActivity
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentHomeBinding
import com.dorrator.app.home.view.adapter.HomeAdapter
import com.dorrator.app.home.view.adapter.ListRowSection
import com.dorrator.app.home.view.adapter.ListRowSectionMedia
import com.dorrator.app.home.view.adapter.ViewHolderViewType
import com.dorrator.app.home.viewmodel.HomeViewModel
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.media.viewmodel.MediaListViewModel.MediaView
import com.dorrator.app.offline.viewmodel.OfflineMediaViewModel
import com.dorrator.app.product.view.ProductDetailFragment
import com.dorrator.sdk.featureflags.entity.FeatureFlag
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.product.entity.Product
import com.dorrator.sdk.utils.isNetworkAvailable
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

class HomeFragment : BaseFragment() {

    private lateinit var binding: FragmentHomeBinding
    private lateinit var homeAdapter: HomeAdapter
    private val homeViewModel: HomeViewModel by viewModel()
    private val offlineMediaViewModel: OfflineMediaViewModel by viewModel()

    /**
     * Shared by both section sources. A null section is skipped, and a section whose
     * shouldDisplay() is false is never added to the adapter.
     */
    private val sectionObserver = Observer<ListRowSection?> { section ->
        section?.let {
            if (it.shouldDisplay()) {
                homeAdapter.addSection(it)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater)
        // Reads homeAdapter, so it must run after onAttach has set it; otherwise the lateinit
        // property throws.
        setUpRecyclerView()

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val fcmToken =
                sharedPreferences.getString(getString(R.string.iv_fcm_token), null)
        // The device id is created once and saved under the same key, so later launches reuse it.
        // The FCM token may still be null if it was never stored.
        var deviceId =
                sharedPreferences.getString(getString(R.string.iv_device_uuid), null)
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            sharedPreferences.edit().putString(
                    getString(R.string.iv_device_uuid),
                    deviceId
            ).apply()
        }

        // Called on every view creation with the token as read, which may be null, and a device id
        // that is never null.
        homeViewModel.upsertUserDevice(fcmToken, deviceId)

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The lambdas are positional, in this order: filters, media, product, playlist and a
        // section's full list. They must match the order of HomeAdapter's parameters.
        homeAdapter = HomeAdapter(
                context = context,
                { navigateToFilters() },
                { media -> navigateToMedia(media) },
                { product -> navigateToProduct(product) },
                { playlist -> navigateToPlaylist(playlist) },
                { section -> navigateToMediaList(section) }
        )
    }

    override fun onResume() {
        super.onResume()

        context?.let {
            // The offline state is read again on each resume from the current network check, so
            // the adapter follows connectivity changes between visits.
            homeAdapter.setOffline(isNetworkAvailable(it).not())
        }

        (activity as MainActivity).checkUserStatus()

        // Observed with the fragment as lifecycle owner and registered again on each resume.
        homeViewModel.featureFlags
                .observe(this, object : Observer<List<FeatureFlag>> {
                    override fun onChanged(featureFlags: List<FeatureFlag>?) {
                        featureFlags?.let { flags ->
                            val sharedPreferences =
                                    context?.getSharedPreferences(
                                            context?.getString(R.string.preference_file_key),
                                            Context.MODE_PRIVATE
                                    )
                            // Store each feature flag as a boolean preference
                            flags.forEach {
                                // Each flag gets its own editor and apply(), with the flag name as
                                // key and its active state as value. If the context is gone,
                                // sharedPreferences is null and nothing is written.
                                sharedPreferences?.edit()?.apply {
                                    putBoolean(it.name, it.active)
                                }?.apply()
                            }
                        }
                    }
                })

        // Sections are delivered through sectionObserver, so display filtering happens in one
        // place.
        homeViewModel.refreshAll(this, sectionObserver)
        // distinctUntilChanged drops repeated equal lists. A non-empty list becomes one section
        // holding at most the first 10 converted items, so 15 offline items give 10. An empty list
        // maps to null, which the observer ignores.
        val offlineMapped =
                Transformations.distinctUntilChanged(offlineMediaViewModel.offlineMedia(this))
                        .map {
                            var section: ListRowSection? = null
                            if (it.isNotEmpty()) {
                                section = ListRowSectionMedia(
                                        it.map { offlineMedia -> offlineMedia.toMedia() }.take(10),
                                        ViewHolderViewType.OFFLINE_MEDIA
                                )
                            }
                            section
                        }
        offlineMapped.observe(this, sectionObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpContainerView(getString(R.string.app_name))
    }

    private fun setUpRecyclerView() {
        binding.recyclerView.run {
            adapter = homeAdapter
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared right after the refresh call, not when new sections arrive.
            homeViewModel.refreshAll(this, sectionObserver)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun navigateToFilters() {
        findNavController().navigate(R.id.action_homeFragment_to_filterFragment)
    }

    private fun navigateToMediaList(section: ListRowSection) {
        // Only these five section types have a full-list screen. Any other type returns without
        // navigating.
        val (view, title) = when (section.type) {
            ViewHolderViewType.FEATURED_MEDIA -> MediaView.FEATURED to R.string.svod_title_featured_media
            ViewHolderViewType.POPULAR_MEDIA -> MediaView.POPULAR to R.string.svod_title_popular_media
            ViewHolderViewType.RECENTLY_ADDED_MEDIA -> MediaView.RECENTLY_ADDED to R.string.svod_title_recently_added_media
            ViewHolderViewType.RECENTLY_VIEWED -> MediaView.RECENTLY_VIEWED to R.string.svod_title_recently_viewed
            ViewHolderViewType.FAVORITES -> MediaView.FAVORITES to R.string.svod_title_my_favorites
            else -> return
        }
        // viewType is sent as the MediaView ordinal, so reordering that enum changes which list
        // the destination opens.
        findNavController().navigate(R.id.action_homeFragment_to_basicMediaListFragment,
                bundleOf("title" to getString(title), "viewType" to view.ordinal))
    }

    private fun navigateToLive() {
        findNavController().navigate(R.id.action_homeFragment_to_liveLandingFragment)
    }

    private fun navigateToMedia(media: Media) {
        findNavController().navigate(R.id.action_homeFragment_to_mediaDetailFragment,
                MediaDetailFragment.createNavBundle(media)
        )
    }

    private fun navigateToProduct(product: Product) {
        findNavController().navigate(R.id.action_homeFragment_to_productDetailFragment,
                ProductDetailFragment.createNavBundle(product)
        )
    }

    private fun navigateToPlaylist(playlist: Playlist) {
        findNavController().navigate(
                R.id.action_homeFragment_to_playlistDetailFragment,
                bundleOf("playlistId" to playlist.id)
        )
    }

}
