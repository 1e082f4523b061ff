/*
 * Shows the user's favorites in a list. The view model's favorites LiveData delivers a
 * ListRowSectionFavorite, and setItems pairs each favorite with its media items or products before
 * passing them to the adapter. Taps on a media item or product call back into this fragment, which
 * navigates to that item's detail screen.
 */
package com.dorrator.app.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentFavoritesBinding
import com.dorrator.app.home.view.adapter.ListRowSectionFavorite
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.product.view.ProductDetailFragment
import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoritesFragment : BaseFragment() {

    private lateinit var binding: FragmentFavoritesBinding
    private val favoriteViewModel by viewModel<FavoriteViewModel>()
    /**
     * The adapter is created with the fragment rather than the view, so the same instance is
     * attached again whenever the view is recreated.
     */
    private val adapter: VerticalFavoritesAdapter =
            VerticalFavoritesAdapter(
                    { navigateToMedia(it) },
                    { navigateToProduct(it) }
            )

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavoritesBinding.inflate(inflater)
        // The loading state stays on until the first favorites emission reaches setItems.
        binding.isLoading = true
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so setItems
        // only runs while the binding belongs to a live view.
        favoriteViewModel.favorites.observe(viewLifecycleOwner, Observer { setItems(it) })
        setUpContainerView(getString(R.string.text_favorites), true)
    }

    private fun setItems(section: ListRowSectionFavorite) {

        // One entry per matching media item or product
        val favoriteMedia = mutableListOf<Favorite>()
        // Each favorite is kept once for every media item sharing its resourceId, so a duplicated
        // media id yields duplicate entries and favorites without media or product are dropped.
        section.favorites.forEach { favorite ->
            section.media.forEach {
                if (favorite.resourceId == it.resourceId) favoriteMedia.add(favorite)
            }
            // Favorites are matched to products by productId. A favorite that matches both a media
            // item and a product is added once for each.
            section.products.forEach { if (favorite.productId == it.productId) favoriteMedia.add(favorite) }
        }
        adapter.setFavorites(favoriteMedia, section.media, section.products)
        binding.isLoading = false
        // The empty state depends on the unfiltered favorites count, not on favoriteMedia. If
        // favorites exist but none of them match, the list is blank and the empty state stays
        // hidden.
        binding.isEmpty = section.favorites.isEmpty()
    }

    private fun navigateToMedia(media: Media) {
        // The action id selects the destination, and createNavBundle packs the media into that
        // screen's arguments.
        findNavController().navigate(
                R.id.action_favoritesFragment_to_mediaDetailFragment,
                MediaDetailFragment.createNavBundle(media)
        )
    }

    private fun navigateToProduct(product: Product) {
        findNavController().navigate(
                R.id.action_favoritesFragment_to_productDetailFragment,
                ProductDetailFragment.createNavBundle(product)
        )
    }
}
