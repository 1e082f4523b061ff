/*
 * Shows one product, read by the id in the arguments, as detail and media rows followed by related
 * products; a ConcatAdapter stacks the two adapters in one scroll. It observes the product detail,
 * its download status and the related products from a shared ProductViewModel. Media taps open the
 * media detail with sibling ids, and the offline and favorite toggles go through the view model
 * and redraw the header at position 0.
 */
package com.dorrator.app.product.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentProductDetailBinding
import com.dorrator.app.home.view.adapter.ListRowSectionProduct
import com.dorrator.app.home.view.adapter.ViewHolderViewType
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.media.view.ResolutionSelectorDialogFragment
import com.dorrator.app.product.viewmodel.ProductViewModel
import com.dorrator.app.search.SearchAdapter
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/** A product's details and media rows, then a row of related products. */
class ProductDetailFragment : BaseFragment() {

    companion object {
        const val ARG_PRODUCT_ID = "product_id"

        /**
         * Only the id travels; the fragment loads the product itself.
         */
        fun createNavBundle(product: Product): Bundle = bundleOf(ARG_PRODUCT_ID to product.productId)
    }

    private lateinit var binding: FragmentProductDetailBinding
    // productModule shares one instance (a Koin single), so it is not put in this fragment's ViewModelStore.
    private val productViewModel: ProductViewModel by inject()
    /**
     * Set from the latest detail; its title labels the media detail screen.
     */
    private var product: Product? = null
    private val adapter = ProductDetailAdapter(
        { media, otherMedia -> navigateToMedia(media, otherMedia) },
        { product, isOffline -> setOffline(product, isOffline) },
        { product -> setFavorite(product) }
    )
    /**
     * Only product taps act here, opening another product detail.
     */
    private val relatedAdapter = SearchAdapter({ }, { navigateToProduct(it) }, { }, { })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductDetailBinding.inflate(inflater, container, false)
        binding.isLoading = true
        val prefs = requireContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        // The ratings preference is read once per view creation, so a changed setting shows when
        // the view is next made.
        adapter.setRatingsEnable(prefs.getBoolean("rating", false))
        // Product rows come first and related rows after them.
        binding.recyclerView.adapter = ConcatAdapter(adapter, relatedAdapter)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument is looked up as 0.
        val productId = arguments?.getLong(ARG_PRODUCT_ID) ?: 0L
        productViewModel.getProductDetail(productId).observe(viewLifecycleOwner) { items ->
            binding.isLoading = false
            // The first row carries the product; null items leave product null and the title
            // unset.
            product = items?.firstOrNull()?.product
            setUpContainerView(product?.title, showBack = true)
            items?.let { adapter.setItems(it) }
            // Download status is observed only once the product is known.
            product?.let { productViewModel.getDownloadStatus(it).observe(viewLifecycleOwner, adapter::setDownloadStatus) }
        }
        productViewModel.getRelatedProducts(productId).observe(viewLifecycleOwner) { related ->
            if (related.isNotEmpty()) {
                relatedAdapter.setSections(listOf(ListRowSectionProduct(related, ViewHolderViewType.MATCHING_PRODUCTS)))
            }
        }
    }

    private fun setFavorite(product: Product) {
        launch {
            productViewModel.setFavoriteSelected(product)
            // Redraws the header row, the first row, after the favorite flag flips.
            adapter.notifyItemChanged(0)
        }
    }

    /** Video is downloaded at the resolution chosen once for the product, as on the media detail. */
    private fun setOffline(product: Product, isOffline: Boolean) {
        // Removing goes straight through, as does adding a product whose media are all documents
        // or audio. Otherwise a resolution is picked first, and the dialog's second callback
        // redraws the header row.
        if (!isOffline || product.media.orEmpty().all { it.isDocument || it.isAudio }) productViewModel.setOffline(product, isOffline)
        else ResolutionSelectorDialogFragment({ productViewModel.setOffline(product, true, it) }, { adapter.notifyItemChanged(0) })
            .show(parentFragmentManager, "")
    }

    private fun navigateToMedia(media: Media, otherMedia: List<Media>) {
        findNavController().navigate(
            R.id.action_productDetailFragment_to_mediaDetailFragment,
            MediaDetailFragment.createNavBundle(
                media, otherMedia.map { it.resourceId }.toLongArray(), product?.title,
                index = otherMedia.filter { !it.isDocument }.indexOf(media)
            )
        )
    }

    private fun navigateToProduct(product: Product) {
        // Opens this same destination again with the related product's id, stacking a new detail
        // screen.
        findNavController().navigate(R.id.productDetailFragment, createNavBundle(product))
    }
}
