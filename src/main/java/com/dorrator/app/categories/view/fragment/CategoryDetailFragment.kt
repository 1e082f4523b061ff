/*
 * Loads one category by the ID passed in the fragment arguments and fills a list with its
 * categorized items, then opens a product or media detail screen when a row is tapped. Each resume
 * starts a fetch that asks the view model for the category, sets the toolbar title, passes the
 * stored rating preference to the adapter and records the category's media resource IDs. Those
 * recorded IDs, together with a title taken from the arguments, are forwarded to the media detail
 * screen so it knows the sibling items and the tapped item's position.
 */
package com.dorrator.app.categories.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.categories.view.adapter.CategorizableAdapter
import com.dorrator.app.categories.view.adapter.CategorizableType
import com.dorrator.app.categories.viewmodel.CategoriesViewModel
import com.dorrator.app.databinding.FragmentCategoryDetailBinding
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.product.view.ProductDetailFragment
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the products and media items of a single category.
 */
class CategoryDetailFragment : BaseFragment() {

    private val viewModel: CategoriesViewModel by viewModel()
    private var categoryId: Long? = null

    // Resource IDs of the category's media items
    private var categoryMediaIds: LongArray = longArrayOf()

    // other video title
    private var otherMediaTitle: String? = null

    /**
     * Tap dispatch: a product row navigates only when its product is non-null and a media row only
     * when its media is non-null, while any other type does nothing.
     */
    var adapter: CategorizableAdapter = CategorizableAdapter(
        onItemClick = { type: CategorizableType, media: Media?, product: Product? ->
            when (type) {
                CategorizableType.PRODUCT -> product?.let {
                    navigateToProductDetailFragment(it)
                }
                CategorizableType.MEDIA -> media?.let {
                    navigateToMediaDetailFragment(it)
                }
                else -> {
                }
            }
        }
    )

    lateinit var binding: FragmentCategoryDetailBinding

    companion object {
        const val ARG_CATEGORY_ID = "category_id"
    }

    // Inflate the layout for this fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentCategoryDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.recyclerView.adapter = adapter
        // Read once here and passed unchanged to the media detail screen.
        otherMediaTitle = arguments?.getString("otherMediaTitle")
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume reloads the items and the rating setting when returning from a
        // detail screen.
        fetchCategory()
    }

    private fun fetchCategory() = launch {
        binding.isLoading = true

        val pref =
            context?.getSharedPreferences(context?.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        // Defaults to false when the preference key has never been written.
        val rating = pref?.getBoolean("rating", false)

        // Bundle.getLong yields 0 for a missing key, so this is null only when there are no
        // arguments at all.
        categoryId = arguments?.getLong(ARG_CATEGORY_ID)
        categoryId?.let {
            viewModel.getCategoryById(it)?.let { category ->
                // Set toolbar title
                setUpContainerView(
                    title = category.name,
                    showSearch = true,
                )

                adapter.setRatingsEnabled(rating!!)
                adapter.setCategorizables(category.categorized?.items ?: emptyList())
                // Kept in the same order as the category's media items so that a position can be
                // found later by resource ID.
                category.mediaItems.map { it.resourceId }.also {
                    this@CategoryDetailFragment.categoryMediaIds = it.toLongArray()
                }
            }
        }
        // Cleared whether or not the category is found, so a missing one leaves an empty list.
        binding.isLoading = false
    }

    private fun navigateToProductDetailFragment(product: Product) {
        findNavController().navigate(
            R.id.action_categoryDetailFragment_to_productDetailFragment,
            ProductDetailFragment.createNavBundle(product)
        )
    }

    /**
     * The index is the tapped item's position in categoryMediaIds: for IDs [5, 9, 12] and a tapped
     * resource ID of 9 it is 1, and an ID not in the list gives -1.
     */
    private fun navigateToMediaDetailFragment(media: Media) {
        findNavController().navigate(
            R.id.action_categoryDetailFragment_to_mediaDetailFragment,
            MediaDetailFragment.createNavBundle(media, categoryMediaIds, otherMediaTitle,
                index = categoryMediaIds.indexOf(media.resourceId))
        )
    }
}
